package LandaNia;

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
 * The Class1 class wraps a MATLAB function and provides methods for deploying it in
 * a Java program.
 */
public class Class1 extends MWComponentInstance<Class1> {
    /**
     * Tracks all instances of this class to allow their disposal on calling
     * Class1.disposeAllInstances().
     */
    private static final Set<Disposable> sInstances = new HashSet<Disposable>();

    /**
     * Usage string for function 'SpectralClusteringILP'.
     */
    private static final MWFunctionSignature sSpectralClusteringILPSignature =
        new MWFunctionSignature(/* max outputs = */     0,
                                /* has varargout = */  false,
                                /* function name = */  "SpectralClusteringILP",
                                /* max inputs = */     3,
                                /* has varargin = */   false);

    /**
     * Shared initialization implementation - private
     * @throws MWException An error has occurred during the function call.
     */
    private Class1 (final MWMCR mcr) throws MWException
    {
        // The instance is registered only after super succeeds, so a constructor that throws
        // leaves nothing behind in sInstances.
        super(mcr);
        // add this to sInstances
        synchronized(Class1.class) {
            // sInstances is a plain HashSet shared by every instance, so each add, remove and the
            // sweep in disposeAllInstances take the same Class1.class lock.
            sInstances.add(this);
        }
    }

    /**
     * Constructs a new instance of the Class1 class.
     * @throws MWException An error has occurred during the function call.
     */
    public Class1() throws MWException {
        // Every instance gets its own MATLAB Runtime instance from the factory, using the default
        // options.
        this(LandaNiaMCRFactory.newInstance());
    }
    
    /**
     * The same path serves as both the place the archive is extracted to and the directory its
     * contents are read from.
     */
    private static MWComponentOptions getPathToComponentOptions(final String path) {
        return new MWComponentOptions(new MWCtfExtractLocation(path), 
                                      new MWCtfDirectorySource(path));
    }
    
    /**
     * @param path   Path from which to extract contents at runtime.
     * @throws MWException An error has occurred during the function call.
     */
    public Class1(final String path) throws MWException {
        this(LandaNiaMCRFactory.newInstance(getPathToComponentOptions(path)));
    }
    
    /**
     * @param componentOptions   An object specifying application options.
     * @throws MWException An error has occurred during the function call.
     */
    public Class1(final MWComponentOptions componentOptions) throws MWException {
        this(LandaNiaMCRFactory.newInstance(componentOptions));
    }
    
    /** Frees native resources associated with this object */
    @Override
    public void dispose() {
        try {
            // Removal sits in finally so the instance leaves sInstances even if releasing native
            // resources throws.
            super.dispose();
        } finally {
            synchronized(Class1.class) {
                sInstances.remove(this);
            }
        }
    }

    /**
     * Main wrapper method to allow independent execution of the wrapped MATLAB function
     *
     * @param inputArgs Input arguments
     */
    public static void main(final String[] inputArgs) {
        try {
            final MWMCR mcr = LandaNiaMCRFactory.newInstance();
            // The command-line strings are passed as inputs; the signature accepts at most 3
            // inputs and returns no outputs.
            mcr.runMain(sSpectralClusteringILPSignature, inputArgs);
            mcr.dispose();
        } catch (Throwable e) {
            // Any failure, including one thrown while creating the runtime, is printed rather than
            // passed on, so main never throws.
            e.printStackTrace();
        }
    }


    /**
     * Use this method to release all MATLAB resources associated with all 
     * instances of this class.
     *
     * Once you have invoked this method, do not make further calls to any 
     * function in this class or to any instance method of a previously 
     * constructed instance of this class.
     *
     * Calling Class1.disposeAllInstances() does not release 
     * resources associated with the MCR itself.
     */
    public static void disposeAllInstances()
    {
        synchronized(Class1.class) {
            // dispose() removes each instance from sInstances, so the sweep runs over a copy.
            for (final Disposable disposable : new HashSet<Disposable>(sInstances)) {
                disposable.dispose();
            }
            sInstances.clear();
        }
    }

    /**
     * Provides the interface for calling the SpectralClusteringILP MATLAB
     * function where the lhs arguments are  of type List and the rhs arguments
     * are of type List.
     *
     * @param lhs List to store the results (output)
     * @param rhs List of arguments to pass to the MATLAB function (input)
     * @exception MWException An error has occurred during the function call.
     */
    public void SpectralClusteringILP(final List lhs, final List rhs) throws MWException {
        // Results are written into lhs, so the caller reads outputs from the list after the call.
        fMCR.invoke(lhs, rhs, sSpectralClusteringILPSignature);
    }

    /**
     * Provides the interface for calling the SpectralClusteringILP MATLAB
     * function where the lhs arguments are of type Object[] and the rhs
     * arguments are of type Object[]. The number of elements in these Object
     * arrays should be equal to the exact number of lhs and rhs arguments that
     * the MATLAB function expects.
     *
     * Pass an empty Object[] if you do not care about the output.
     *
     * @param lhs array in which to return outputs. Must not be null
     * @param rhs array containing inputs
     * @exception MWException An error has occurred during the function call.
     */
    public void SpectralClusteringILP(final Object[] lhs, final Object[] rhs) throws MWException {
        // Arrays.asList gives fixed-size views that write through, so outputs land directly in the
        // caller's lhs array. Its length sets how many outputs are requested; a zero-length lhs
        // requests none.
        fMCR.invoke(Arrays.asList(lhs),
                    Arrays.asList(rhs),
                    sSpectralClusteringILPSignature);
    }


    /**
     * Provides the standard interface for calling SpectralClusteringILP MATLAB
     * function with 3 inputs. This interface requires inputs to be passed in 
     * Object[] form. Unspecified output arguments will be discarded.
     * 
     * If you need control over the output arguments, please use the interface 
     * which has Object[] as both the first and second arguments.
     *
     * Input arguments to the MATLAB function must be passed as elements in an
     * Object[].
     *
     * @param rhs Array of input objects to the function
     *
     * @exception MWException An error has occurred during the function call.
     */
    public Object[] SpectralClusteringILP(Object... rhs) throws MWException {
        // A zero-length lhs requests no outputs, matching the signature's maximum of 0, so the
        // returned array is always empty.
        Object[] lhs = new Object[0];
        fMCR.invoke(Arrays.asList(lhs),
                    MWMCR.getRhsCompat(rhs, sSpectralClusteringILPSignature),
                    sSpectralClusteringILPSignature);
        return lhs;
    }

}
