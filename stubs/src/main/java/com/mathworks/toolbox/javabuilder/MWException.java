// Stand-in for the MATLAB Runtime's Java API, which these machines lack: see stubs/ in the README.
package com.mathworks.toolbox.javabuilder;

public class MWException extends Exception {
    public MWException(final String message) {
        super(message);
    }
}
