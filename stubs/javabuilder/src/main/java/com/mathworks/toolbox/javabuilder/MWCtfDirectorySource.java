/* Stand-in for the MATLAB Runtime's Java API: the archive componentName.ctf in a given folder. */
package com.mathworks.toolbox.javabuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class MWCtfDirectorySource implements MWCtfSource
{
    private final File fFolder;

    public MWCtfDirectorySource(String folder)
    {
        fFolder = new File(folder);
    }

    public InputStream open(String componentName) throws IOException
    {
        return new FileInputStream(new File(fFolder, componentName + ".ctf"));
    }
}
