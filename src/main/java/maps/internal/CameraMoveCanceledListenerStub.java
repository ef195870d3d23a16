/*
 * Receiving side of CameraMoveCanceledListener. The constructor passes its descriptor string to
 * the zzb base, and dispatchTransaction turns transaction code 1 into a call to
 * onCameraMoveCanceled, which subclasses implement.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class CameraMoveCanceledListenerStub extends com.google.android.gms.internal.maps.zzb implements CameraMoveCanceledListener
{
    public CameraMoveCanceledListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraMoveCanceledListener");
    }

    @Override
    public final boolean dispatchTransaction(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        this.onCameraMoveCanceled();
        // Writes the no-exception header only after the callback returns, and no result follows
        // it.
        reply.writeNoException();
        return true;
    }
}
