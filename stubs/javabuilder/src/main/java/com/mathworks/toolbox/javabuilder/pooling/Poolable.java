/* Stand-in for the MATLAB Runtime's Java API. */
package com.mathworks.toolbox.javabuilder.pooling;

import java.rmi.Remote;

/**
 * The remote form of a component.
 */
public interface Poolable extends Remote
{
}
