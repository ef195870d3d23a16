/*
 * Receiving side of OnMapLongClickListener. Transaction code 1 reads a LatLng from the parcel with
 * LatLng.CREATOR through zzc.zza and calls onMapLongClick; other codes return false.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public abstract class OnMapLongClickListenerStub extends com.google.android.gms.internal.maps.zzb implements OnMapLongClickListener
{
    public OnMapLongClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMapLongClickListener");
    }

    @Override
    public final boolean dispatchTransaction(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        // The sender must write a LatLng parcelable at this position, because CREATOR decides how
        // the bytes are read.
        this.onMapLongClick(com.google.android.gms.internal.maps.zzc.zza(data, LatLng.CREATOR));
        reply.writeNoException();
        return true;
    }
}
