/* Stand-in for the MATLAB Runtime's Java API. */
package com.mathworks.toolbox.javabuilder;

import java.io.IOException;
import java.io.InputStream;

/**
 * Where a component's archive, a plain zip, is read from.
 */
public interface MWCtfSource
{
    /**
     * Opens the archive <code>componentName.ctf</code>; throws when it isn't there.
     */
    InputStream open(String componentName) throws IOException;
}
