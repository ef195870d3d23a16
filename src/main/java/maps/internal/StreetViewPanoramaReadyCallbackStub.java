/*
 * Receiving side of StreetViewPanoramaReadyCallback. Transaction code 1 reads a binder from the
 * parcel, turns it into a StreetViewPanoramaDelegate and calls onStreetViewPanoramaReady, which
 * subclasses implement; any other code returns false.
 */
package maps.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class StreetViewPanoramaReadyCallbackStub extends com.google.android.gms.internal.maps.zzb implements StreetViewPanoramaReadyCallback
{
    public StreetViewPanoramaReadyCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnStreetViewPanoramaReadyCallback");
    }

    @Override
    public final boolean dispatchTransaction(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        final IBinder strongBinder = data.readStrongBinder();
        StreetViewPanoramaDelegate streetViewPanoramaDelegate;
        // A null binder becomes a null delegate, and the callback still runs with it.
        if (strongBinder == null) {
            streetViewPanoramaDelegate = null;
        }
        else {
            // An object in this process that answers the IStreetViewPanoramaDelegate descriptor is
            // used directly.
            final IInterface queryLocalInterface = strongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
            if (queryLocalInterface instanceof StreetViewPanoramaDelegate) {
                streetViewPanoramaDelegate = (StreetViewPanoramaDelegate)queryLocalInterface;
            }
            else {
                // Any other binder, for example one from another process, is wrapped so that calls
                // on the delegate go back over that binder.
                streetViewPanoramaDelegate = new StreetViewPanoramaDelegateProxy(strongBinder);
            }
        }
        this.onStreetViewPanoramaReady(streetViewPanoramaDelegate);
        // Reached on every code-1 path, null or not, so the caller always gets the no-exception
        // header with no result.
        reply.writeNoException();
        return true;
    }
}
