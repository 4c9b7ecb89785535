/* Stand-in for the MATLAB Runtime's Java API: the folder that a component's archive is unpacked into. */
package com.mathworks.toolbox.javabuilder;

import java.nio.file.Path;
import java.nio.file.Paths;

public class MWCtfExtractLocation
{
    public static final MWCtfExtractLocation EXTRACT_TO_CACHE =
        new MWCtfExtractLocation(System.getProperty("java.io.tmpdir") + "/mcrCache");

    private final Path fFolder;

    public MWCtfExtractLocation(String folder)
    {
        fFolder = Paths.get(folder);
    }

    public Path getFolder()
    {
        return fFolder;
    }
}
