// Stand-in for the MATLAB Runtime's Java API, which these machines lack: see stubs/ in the README.
// It extracts the component's archive and hands each call of its MATLAB code to GNU Octave (octave-cli).
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.StringJoiner;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class MWMCR implements Disposable {
    private final File fFolder;
    private volatile boolean fDisposed;

    private MWMCR(final File folder) {
        fFolder = folder;
    }

    /** Unzips the archive into <extract location>/<componentId>, with intlinprog.m beside it. */
    public static MWMCR newInstance(final MWComponentOptions options, final Class<?> cls,
                                    final String componentName, final String componentId,
                                    final int[] version) throws MWException {
        final File folder = new File(options.getExtractLocation().getPath(), componentId);
        try (InputStream archive = options.getCtfSource().open(componentName);
             InputStream solver = MWMCR.class.getResourceAsStream("/intlinprog.m")) {
            if (archive == null) {
                throw new MWException("Archive " + componentName + ".ctf not found");
            }
            folder.mkdirs();
            final ZipInputStream zip = new ZipInputStream(archive);
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                final File file = new File(folder, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                } else {
                    file.getParentFile().mkdirs();
                    Files.copy(zip, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
            Files.copy(solver, new File(folder, "intlinprog.m").toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new MWException("Cannot extract " + componentName + ".ctf: " + e);
        }
        return new MWMCR(folder);
    }

    /** Runs the function in octave-cli, in this working folder, its output going to this process's. */
    public void invoke(final List lhs, final List rhs, final MWFunctionSignature signature) throws MWException {
        // In this stub, invoke never fills lhs, whereas the MATLAB Runtime returns the function's
        // outputs in lhs.
        if (fDisposed) {
            throw new MWException("This MATLAB Runtime instance has been disposed");
        }
        if (rhs.size() > signature.fMaxInputs && !signature.fHasVarargin) {
            throw new MWException("Too many input arguments to " + signature.fName);
        }
        if (lhs.size() > signature.fMaxOutputs && !signature.fHasVarargout) {
            throw new MWException("Too many output arguments from " + signature.fName);
        }
        final StringJoiner call = new StringJoiner(", ", signature.fName + "(", ");");
        for (final Object arg : rhs) {
            call.add(toOctave(arg));
        }
        final ProcessBuilder octave = new ProcessBuilder("octave-cli", "--quiet", "--norc", "--eval",
            "addpath(" + toOctave(fFolder.getPath()) + "); " + call).inheritIO();
        // Octave 7 complains at exit when it cannot create its history folder.
        octave.environment().put("OCTAVE_HISTFILE", "/dev/null");
        final int status;
        try {
            status = octave.start().waitFor();
        } catch (IOException | InterruptedException e) {
            throw new MWException("Cannot run octave-cli: " + e);
        }
        if (status != 0) {
            throw new MWException("Error in " + signature.fName + " (octave-cli exit status " + status + ")");
        }
    }

    private static String toOctave(final Object value) throws MWException {
        if (value instanceof String) {
            return "'" + ((String) value).replace("'", "''") + "'";
        }
        if (value instanceof Number) {
            return value.toString();
        }
        if (value instanceof double[]) {
            return Arrays.toString((double[]) value);
        }
        if (value instanceof double[][]) {
            // "[[1.0, 2.0], [3.0, 4.0]]" joins the rows side by side; ";" stacks them.
            return Arrays.deepToString((double[][]) value).replace("], [", "]; [");
        }
        throw new MWException("Unsupported input type " + value.getClass().getName());
    }

    public void runMain(final MWFunctionSignature signature, final String[] args) throws MWException {
        invoke(Collections.emptyList(), Arrays.asList((Object[]) args), signature);
    }

    public static List getRhsCompat(final Object[] rhs, final MWFunctionSignature signature) {
        return Arrays.asList(rhs);
    }

    @Override
    public void dispose() {
        // This stub only marks the instance disposed. The MATLAB Runtime's dispose also frees the
        // runtime instance's native resources.
        fDisposed = true;
    }
}
