/* Stand-in for the MATLAB Runtime's Java API: the remote form of a component. */
package com.mathworks.toolbox.javabuilder.pooling;

import java.rmi.Remote;

public interface Poolable extends Remote
{
}
