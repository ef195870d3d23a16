/*
 * Binder interface with one callback that takes no arguments.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface CameraMoveListener extends IInterface
{
    void onCameraMove() throws RemoteException;
}
