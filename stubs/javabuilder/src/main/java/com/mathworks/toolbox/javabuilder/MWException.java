/* Stand-in for the MATLAB Runtime's Java API: an error in loading a component or calling one of its functions. */
package com.mathworks.toolbox.javabuilder;

public class MWException extends Exception
{
    public MWException(String message)
    {
        super(message);
    }
}
