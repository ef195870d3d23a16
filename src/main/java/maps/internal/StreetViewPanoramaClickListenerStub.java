/*
 * Receiving side for street view panorama clicks. The constructor passes the descriptor string to
 * the zzb base, and code 1 reads a StreetViewPanoramaOrientation through its CREATOR and calls
 * onStreetViewPanoramaClick, which subclasses implement.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class StreetViewPanoramaClickListenerStub extends com.google.android.gms.internal.maps.zzb implements StreetViewPanoramaClickListener
{
    public StreetViewPanoramaClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnStreetViewPanoramaClickListener");
    }

    @Override
    public final boolean dispatchTransaction(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
        // Any other code returns false without reading data or writing to reply.
        if (code != 1) {
            return false;
        }
        this.onStreetViewPanoramaClick(com.google.android.gms.internal.maps.zzc.zza(data, com.google.android.gms.maps.model.StreetViewPanoramaOrientation.CREATOR));
        reply.writeNoException();
        return true;
    }
}
