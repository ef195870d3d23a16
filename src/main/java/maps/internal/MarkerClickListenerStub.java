/*
 * Receiving side of MarkerClickListener. Transaction code 1 passes the parcel's binder through
 * zzu.zzg, hands the result to onMarkerClick and writes the returned boolean into the reply.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class MarkerClickListenerStub extends com.google.android.gms.internal.maps.zzb implements MarkerClickListener
{
    public MarkerClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMarkerClickListener");
    }

    @Override
    public final boolean dispatchTransaction(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        final boolean handled = this.onMarkerClick(com.google.android.gms.internal.maps.zzu.zzg(data.readStrongBinder()));
        reply.writeNoException();
        // The boolean follows the no-exception header, so the caller reads the exception status
        // first and then this result.
        com.google.android.gms.internal.maps.zzc.writeBoolean(reply, handled);
        return true;
    }
}
