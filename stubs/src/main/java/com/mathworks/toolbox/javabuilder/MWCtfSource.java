// Stand-in for the MATLAB Runtime's Java API, which these machines lack: see stubs/ in the README.
package com.mathworks.toolbox.javabuilder;

import java.io.IOException;
import java.io.InputStream;

/** Where a component's archive <componentName>.ctf is read from. */
public abstract class MWCtfSource {
    /** Opens the archive, or returns null when it is not there. */
    public abstract InputStream open(String componentName) throws IOException;
}
