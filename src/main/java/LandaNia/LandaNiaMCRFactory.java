package LandaNia;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

/**
 * Use the LandaNiaMCRFactory class to create multiple instances of the
 * LandaNia MATLAB Runtime with various options.
 *
 */
public class LandaNiaMCRFactory {
    /**
     * Unique id for this CTF archive; AKA the prefix of the filename.
     */
    private static final String sComponentId
        = "SpectraClust_775EA76A696413EEDBCB03F321B33D0F";

    /**
     * Component name; AKA the basename of the CTF archive.
     */
    private static final String sComponentName
        = "LandaNia";

    /**
     * Default package options.
     */
    private static final MWComponentOptions sDefaultComponentOptions =
        new MWComponentOptions(MWCtfExtractLocation.EXTRACT_TO_CACHE,
                               new MWCtfClassLoaderSource(LandaNiaMCRFactory.class));
    
    /**
     * Only static factory methods are offered; the class is never instantiated.
     */
    private LandaNiaMCRFactory() {};

    /**
     * Creates multiple instances of the MATLAB Runtime instance associated with 
     * this class loader.
     *
     * @return A new MWMCR instance
     * @throws MWException An error has occurred during the function call
     */
    public static MWMCR newInstance(MWComponentOptions componentOptions) throws MWException {
        // componentOptions must not be null. When it has no CTF source, a copy is made before the
        // default class-loader source is set, so the caller's object is left unchanged.
        if (null == componentOptions.getCtfSource()) {
            componentOptions = new MWComponentOptions(componentOptions);
            componentOptions.setCtfSource(sDefaultComponentOptions.getCtfSource());
        }
        return MWMCR.newInstance(componentOptions,
                                 LandaNiaMCRFactory.class,
                                 sComponentName,
                                 sComponentId,
                                 new int[]{7,14,0});
    }

    /**
     * The defaults extract the archive to the cache and load it through this class's class loader.
     */
    public static MWMCR newInstance() throws MWException {
        return newInstance(sDefaultComponentOptions);
    }
}
