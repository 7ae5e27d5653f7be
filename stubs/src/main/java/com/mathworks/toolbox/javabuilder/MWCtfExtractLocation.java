// Stand-in for the MATLAB Runtime's Java API, which these machines lack: see stubs/ in the README.
package com.mathworks.toolbox.javabuilder;

/** The folder an archive is extracted into. */
public class MWCtfExtractLocation {
    public static final MWCtfExtractLocation EXTRACT_TO_CACHE =
        new MWCtfExtractLocation(System.getProperty("java.io.tmpdir") + "/mcrCache");

    private final String fPath;

    public MWCtfExtractLocation(final String path) {
        fPath = path;
    }

    public String getPath() {
        return fPath;
    }
}
