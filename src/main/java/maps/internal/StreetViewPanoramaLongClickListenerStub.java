/*
 * Receiving side of StreetViewPanoramaLongClickListener. It is built like the click stub but under
 * its own descriptor string, handles only transaction code 1, and delivers one orientation value
 * to onStreetViewPanoramaLongClick.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class StreetViewPanoramaLongClickListenerStub extends com.google.android.gms.internal.maps.zzb implements StreetViewPanoramaLongClickListener
{
    public StreetViewPanoramaLongClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnStreetViewPanoramaLongClickListener");
    }

    @Override
    public final boolean dispatchTransaction(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
        // Codes other than 1 return false and leave both parcels untouched.
        if (code != 1) {
            return false;
        }
        // Reads a StreetViewPanoramaOrientation through its CREATOR; the sender must write that same parcelable type in
        // this position.
        this.onStreetViewPanoramaLongClick(com.google.android.gms.internal.maps.zzc.zza(data, com.google.android.gms.maps.model.StreetViewPanoramaOrientation.CREATOR));
        // Written only after the callback returns, so an exception thrown by the callback skips
        // this header.
        reply.writeNoException();
        return true;
    }
}
