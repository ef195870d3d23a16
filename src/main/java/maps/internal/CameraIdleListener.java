/*
 * Binder listener whose one callback, onCameraIdle, may throw RemoteException.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface CameraIdleListener extends IInterface
{
    void onCameraIdle() throws RemoteException;
}
