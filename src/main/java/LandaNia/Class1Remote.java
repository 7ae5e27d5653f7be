package LandaNia;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

/**
 * Remote interface for the MATLAB function wrapped by Class1.
 */
public interface Class1Remote extends Poolable {
  /**
   * Remote interface for calling the SpectralClusteringILP MATLAB function
   * with 3 inputs. 
   *
   * @param rhs Inputs to the function in Object[] format.
   * @returns outputs Outputs from the function
   *
   * @exception RemoteException An error has occurred during the function call.
   */
  public Object[] SpectralClusteringILP(Object... rhs) throws RemoteException;


  /**
   * Frees native resources associated with this remote object.
   *
   * @exception RemoteException An error has occurred during the function call.
   */
  public void dispose() throws RemoteException; 
}
