// Stand-in for the MATLAB Runtime's Java API, which these machines lack: see stubs/ in the README.
package com.mathworks.toolbox.javabuilder;

public class MWComponentOptions {
    private final MWCtfExtractLocation fExtractLocation;
    private MWCtfSource fCtfSource;

    public MWComponentOptions(final MWCtfExtractLocation extractLocation, final MWCtfSource ctfSource) {
        fExtractLocation = extractLocation;
        fCtfSource = ctfSource;
    }

    public MWComponentOptions(final MWComponentOptions other) {
        this(other.fExtractLocation, other.fCtfSource);
    }

    public MWCtfExtractLocation getExtractLocation() {
        return fExtractLocation;
    }

    public MWCtfSource getCtfSource() {
        return fCtfSource;
    }

    public void setCtfSource(final MWCtfSource ctfSource) {
        fCtfSource = ctfSource;
    }
}
