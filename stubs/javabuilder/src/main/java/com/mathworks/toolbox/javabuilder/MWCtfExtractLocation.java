/* Stand-in for the MATLAB Runtime's Java API. */
package com.mathworks.toolbox.javabuilder;

import java.io.File;

/**
 * The folder that a component's archive is unpacked into.
 */
public class MWCtfExtractLocation
{
    /**
     * A cache folder under the temp dir.
     */
    public static final MWCtfExtractLocation EXTRACT_TO_CACHE =
        new MWCtfExtractLocation(System.getProperty("java.io.tmpdir") + "/mcrCache");

    private final File fFolder;

    public MWCtfExtractLocation(String folder)
    {
        fFolder = new File(folder);
    }

    public File getFolder()
    {
        return fFolder;
    }
}
