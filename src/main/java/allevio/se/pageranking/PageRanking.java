package allevio.se.pageranking;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The PageRanking class wraps an MCR object and allows you to call
 * MATLAB functions from Java.
 * 
 * @see MWComponentInstance
 */
public class PageRanking extends MWComponentInstance<PageRanking>
{
    /**
     * Keep track of all instances of this class so that they can be disposed
     * together by disposeAllInstances().
     */
    private static final Set<Disposable> sInstances =
        new HashSet<Disposable>();

    /**
     * This static constant is used for MWMCR calls.
     */
    private static final MWFunctionSignature sPageRankingSignature =
        new MWFunctionSignature(/* max outputs = */ 1,
                                /* has varargout = */ false,
                                /* function name = */ "pageRanking",
                                /* max inputs = */ 4,
                                /* has varargin = */ false);

    /**
     * Creates a new instance of the PageRanking class using the supplied MCR
     * instance.
     * 
     * @param mcr The MCR instance
     * @see MWMCR
     */
    private PageRanking(final MWMCR mcr) throws MWException
    {
        // Registration happens only after the superclass constructor returns, so a failed
        // construction leaves nothing in sInstances.
        super(mcr);
        // add this to the set of open instances
        synchronized(PageRanking.class)
        {
            sInstances.add(this);
        }
    }

    /**
     * Constructs a new instance of the PageRanking class.
     */
    public PageRanking() throws MWException
    {
        // Uses the factory defaults: the CTF archive is extracted to the cache and loaded through
        // the factory's class loader.
        this(PagerankingMCRFactory.newInstance());
    }

    private static MWComponentOptions getPathToComponentOptions(String path)
    {
        return new MWComponentOptions(new MWCtfExtractLocation(path),
                                      new MWCtfDirectorySource(path));
    }

    /**
     * @param comp directory used both as the CTF source and as the
     *             extraction location
     */
    public PageRanking(String comp) throws MWException
    {
        this(PagerankingMCRFactory.newInstance(getPathToComponentOptions(comp)));
    }

    public PageRanking(MWComponentOptions options) throws MWException
    {    
        // Options without a CTF source get the default class-loader source in the factory. Null
        // options throw NullPointerException there.
        this(PagerankingMCRFactory.newInstance(options));
    }

    /**
     * Frees native resources associated with this object
     */
    public void dispose()
    {
        // The finally block unregisters this instance even when the superclass dispose throws.
        try
        {
            super.dispose();
        }
        finally
        {
            synchronized(PageRanking.class)
            {
                sInstances.remove(this);
            }
        }
    }

    /**
     * Runs the <code>pageRanking</code> MATLAB function as a main program.
     *
     * @param args Arguments to pass to the target MATLAB function
     */
    public static void main(String[] args)
    {
        try
        {
            MWMCR mcr = PagerankingMCRFactory.newInstance();
            // Runs pageRanking as a main program on its own MCR, separate from any PageRanking
            // instance.
            mcr.runMain( sPageRankingSignature, args);
            mcr.dispose();
        }
        catch (Throwable t)
        {
            // Any failure, including Errors, is only printed, and main still returns normally.
            t.printStackTrace();
        }
    }

    /**
     * Disposes every PageRanking instance that is still open.
     */
    public static void disposeAllInstances()
    {
        // The class lock is held for the whole loop and the clear, so no other thread registers or
        // unregisters an instance in between.
        synchronized(PageRanking.class)
        {
            // Each dispose() removes its instance from sInstances, so the loop runs over a copy.
            for (Disposable instance : sInstances.toArray(new Disposable[0]))
            {
                instance.dispose();
            }
            sInstances.clear();
        }
    }

    /**
     * Provides the interface for calling the <code>pageRanking</code> 
     * MATLAB function.
     *
     * @param outputs The outputs to the MATLAB function.
     *
     * @param rhs The inputs to the MATLAB function.
     *
     * @throws MWException An error has occurred during the function call or
     *                     while collecting or returning the output value.           
     */
    public void pageRanking(List outputs, List rhs) throws MWException
    {
        // The signature caps the call at 1 output and 4 inputs.
        fMCR.invoke(outputs, rhs, sPageRankingSignature);
    }

    /**
     * Provides the interface for calling the <code>pageRanking</code> 
     * MATLAB function.
     *
     * @param outputArgs The outputs to the MATLAB function.
     *
     * @param inputArgs The inputs to the MATLAB function.
     *
     * @throws MWException An error has occurred during the function call or
     *                     while collecting or returning the output value.           
     */
    public void pageRanking(Object[] outputArgs, Object[] inputArgs) 
                           throws MWException
    {
        // Arrays.asList returns views backed by the arrays, so outputs written through the list
        // land in outputArgs.
        fMCR.invoke(Arrays.asList(outputArgs), 
                    Arrays.asList(inputArgs), 
                    sPageRankingSignature);
    }

    /**
     * Provides the interface for calling the <code>pageRanking</code> 
     * MATLAB function.
     *
     * @param nargout Number of outputs to return.
     *
     * @param rhs The inputs to the MATLAB function.
     *
     * @return Array of length nargout containing the function outputs.
     *
     * @throws MWException An error has occurred during the function call or
     *                     while collecting or returning the output value.
     */
    public Object[] pageRanking(int nargout, Object... rhs) throws MWException
    {
        // There is one slot per requested output, filled through the list view passed to invoke. A
        // nargout of 0 gives an empty result, and a negative value throws
        // NegativeArraySizeException.
        Object[] lhs = new Object[nargout];
        fMCR.invoke(Arrays.asList(lhs), 
                    MWMCR.getRhsCompat(rhs, sPageRankingSignature),
                    sPageRankingSignature);
        return lhs;
    }

}
