/* Stand-in for the MATLAB Runtime's Java API: a component's unpacked archive, whose MATLAB functions run in GNU Octave. */
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class MWMCR implements Disposable
{
    private Path fFolder;

    private MWMCR(Path folder)
    {
        fFolder = folder;
    }

    /** Reads the archive from the options' source and unpacks it into the extract location. */
    public static MWMCR newInstance(MWComponentOptions options, Class<?> componentClass,
                                    String componentName, String componentId, int[] version)
        throws MWException
    {
        Path folder = options.getExtractLocation().getFolder().resolve(componentId);
        try (ZipInputStream zip = new ZipInputStream(options.getCtfSource().open(componentName)))
        {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; )
            {
                Path file = folder.resolve(entry.getName());
                Files.createDirectories(file.getParent());
                if (!entry.isDirectory())
                {
                    Files.copy(zip, file, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        catch (IOException e)
        {
            throw new MWException(e.toString());
        }
        return new MWMCR(folder);
    }

    public static List<Object> getRhsCompat(Object[] rhs, MWFunctionSignature signature)
    {
        return Arrays.asList(rhs);
    }

    /** Calls the function with the inputs and sets each slot of outputs to a double[][]. */
    public void invoke(List outputs, List inputs, MWFunctionSignature signature)
        throws MWException
    {
        int nargout = outputs.size();
        String[] lines = call(inputs, nargout, signature).trim().split("\n");
        for (int i = 0; i < nargout; i++)
        {
            String[] rows = lines[lines.length - nargout + i].replaceAll("[\\[\\]]", "").split(";");
            double[][] value = new double[rows.length][];
            for (int r = 0; r < rows.length; r++)
            {
                value[r] = Arrays.stream(rows[r].trim().split(" +"))
                    .mapToDouble(Double::parseDouble).toArray();
            }
            // Each output is a plain double[][] parsed from Octave's printed text, whereas the
            // MATLAB Runtime's Java API hands back MWArray objects such as MWNumericArray.
            outputs.set(i, value);
        }
    }

    /** Calls the function with the arguments as text and no outputs; prints what it shows. */
    public void runMain(MWFunctionSignature signature, String[] args) throws MWException
    {
        System.out.print(call(Arrays.asList(args), 0, signature));
    }

    public void dispose()
    {
        fFolder = null;
    }

    private String call(List<?> inputs, int nargout, MWFunctionSignature signature)
        throws MWException
    {
        if (fFolder == null)
        {
            throw new MWException("This MCR instance has been disposed");
        }
        if (inputs.size() > signature.fMaxInputs || nargout > signature.fMaxOutputs)
        {
            throw new MWException("Too many inputs or outputs for " + signature.fName);
        }
        String lhs = "", show = "";
        for (int i = 0; i < nargout; i++)
        {
            lhs += (i == 0 ? "[" : ",") + "o" + i + (i == nargout - 1 ? "] = " : "");
            show += " disp(mat2str(double(o" + i + "), 17));";
        }
        String script = "try, addpath(" + toOctave(fFolder.toString()) + "); " + lhs
            + signature.fName + "(" + inputs.stream().map(MWMCR::toOctave)
            .collect(Collectors.joining(",")) + ");" + show
            + " catch e, disp(['error: ' e.message]); exit(1); end";
        try
        {
            Process octave = new ProcessBuilder("octave-cli", "--norc", "--quiet",
                "--eval", "eval(fread(stdin, '*char')')")
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            try (OutputStream in = octave.getOutputStream())
            {
                in.write(script.getBytes());
            }
            String out = new String(octave.getInputStream().readAllBytes());
            if (octave.waitFor() != 0)
            {
                throw new MWException(out.substring(Math.max(0, out.lastIndexOf("error: "))).trim());
            }
            return out;
        }
        catch (IOException | InterruptedException e)
        {
            throw new MWException(e.toString());
        }
    }

    /** A number, a string, a double[] or a double[][] as an Octave expression. */
    private static String toOctave(Object value)
    {
        if (value instanceof String)
        {
            return "'" + ((String) value).replace("'", "''") + "'";
        }
        if (value instanceof double[][])
        {
            return Arrays.stream((double[][]) value).map(Arrays::toString)
                .collect(Collectors.joining(";", "[", "]"));
        }
        return value instanceof double[] ? Arrays.toString((double[]) value) : String.valueOf(value);
    }
}
