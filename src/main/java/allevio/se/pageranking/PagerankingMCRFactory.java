package allevio.se.pageranking;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

/**
 * The PagerankingMCRFactory provides a method to create MWMCR instances
 * for the Pageranking component.
 *
 * @see MWMCR
 */
public class PagerankingMCRFactory
{


    /**
     * Component's uuid
     */
    private static final String sComponentId = "pageranking_6C8B83469D9C2A2CD297DFA39DDAB458";
    
    /**
     * Component's name
     */
    private static final String sComponentName = "pageranking";

    
    /**
     *  This class should always be instantiated through the
     *  newInstance factory method
     */
    private PagerankingMCRFactory()
    {
    }
    
    /** Default options: extract the CTF archive into the CTF cache and
     * load it through this class's class loader.
     */
    private static final MWComponentOptions sDefaultComponentOptions = 
        new MWComponentOptions(
            MWCtfExtractLocation.EXTRACT_TO_CACHE, 
            new MWCtfClassLoaderSource(PagerankingMCRFactory.class)
        );


    /**
     * Creates an MWMCR instance for this component. If the given options
     * have no CTF source, the default CTF source is used.
     */
    public static MWMCR newInstance(
            MWComponentOptions options) throws MWException
    {
        // options must not be null. A missing CTF source is replaced by the default class-loader
        // source.
        if (null == options.getCtfSource()) {
            // The source is set on a new options object built from the caller's options, not on
            // the caller's own object.
            options = new MWComponentOptions(options);
            options.setCtfSource(sDefaultComponentOptions.getCtfSource());
        }
        // The component name and id passed here tie the MCR instance to this component.
        return MWMCR.newInstance(
                options, 
                PagerankingMCRFactory.class, 
                sComponentName, 
                sComponentId,
                new int[]{8,0,0}
            );
    }

    /**
     * @see PagerankingMCRFactory#newInstance
     */
    public static MWMCR newInstance() throws MWException
    {
        // The defaults carry a class-loader CTF source and extract to the CTF cache.
        return newInstance(sDefaultComponentOptions);
    }
}
