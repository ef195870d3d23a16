/*
 * Receiving side for camera idle events. The constructor passes the interface descriptor string to
 * its zzb base, and dispatchTransaction maps transaction code 1 to onCameraIdle, which subclasses
 * implement.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class CameraIdleListenerStub extends com.google.android.gms.internal.maps.zzb implements CameraIdleListener
{
    public CameraIdleListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraIdleListener");
    }

    @Override
    public final boolean dispatchTransaction(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
        // Code 1 carries no arguments, so data is never read; any other code returns false without
        // touching reply.
        if (code != 1) {
            return false;
        }
        this.onCameraIdle();
        reply.writeNoException();
        return true;
    }
}
