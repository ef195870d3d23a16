/*
 * Receiving side of CameraMoveListener. The descriptor string goes to the zzb base, and
 * dispatchTransaction turns transaction code 1 into onCameraMove, left for subclasses to
 * implement.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class CameraMoveListenerStub extends com.google.android.gms.internal.maps.zzb implements CameraMoveListener
{
    public CameraMoveListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraMoveListener");
    }

    @Override
    public final boolean dispatchTransaction(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
        // Any code but 1 returns false and leaves reply unwritten.
        if (code != 1) {
            return false;
        }
        this.onCameraMove();
        reply.writeNoException();
        return true;
    }
}
