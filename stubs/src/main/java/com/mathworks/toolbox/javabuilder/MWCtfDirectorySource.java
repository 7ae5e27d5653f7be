// Stand-in for the MATLAB Runtime's Java API, which these machines lack: see stubs/ in the README.
package com.mathworks.toolbox.javabuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Finds the archive at <path>/<componentName>.ctf. */
public class MWCtfDirectorySource extends MWCtfSource {
    private final String fPath;

    public MWCtfDirectorySource(final String path) {
        fPath = path;
    }

    @Override
    public InputStream open(final String componentName) throws IOException {
        final File archive = new File(fPath, componentName + ".ctf");
        return archive.isFile() ? new FileInputStream(archive) : null;
    }
}
