/* Stand-in for the MATLAB Runtime's Java API. */
package com.mathworks.toolbox.javabuilder;

/**
 * An error in loading a component or calling one of its functions.
 */
public class MWException extends Exception
{
    public MWException(String message)
    {
        super(message);
    }
}
