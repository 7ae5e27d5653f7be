// Stand-in for the MATLAB Runtime's Java API, which these machines lack: see stubs/ in the README.
package com.mathworks.toolbox.javabuilder.pooling;

/** Marks a component's remote interface, so that a caller can export it over RMI. */
public interface Poolable extends java.rmi.Remote {
}
