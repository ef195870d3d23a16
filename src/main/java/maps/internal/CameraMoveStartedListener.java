/*
 * Binder interface with one callback that takes a single int.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface CameraMoveStartedListener extends IInterface
{
    void onCameraMoveStarted(final int p0) throws RemoteException;
}
