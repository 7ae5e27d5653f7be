// Stand-in for the MATLAB Runtime's Java API, which these machines lack: see stubs/ in the README.
package com.mathworks.toolbox.javabuilder;

import java.io.InputStream;

/** Finds the archive as a resource beside the given class. */
public class MWCtfClassLoaderSource extends MWCtfSource {
    private final Class<?> fClass;

    public MWCtfClassLoaderSource(final Class<?> cls) {
        fClass = cls;
    }

    @Override
    public InputStream open(final String componentName) {
        return fClass.getResourceAsStream(componentName + ".ctf");
    }
}
