/* Stand-in for the MATLAB Runtime's Java API: an object that holds resources until it is disposed. */
package com.mathworks.toolbox.javabuilder;

public interface Disposable
{
    /**
     * Frees the resources of this object.
     */
    void dispose();
}
