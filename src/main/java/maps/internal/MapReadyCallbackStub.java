/*
 * Receiving side of MapReadyCallback. Transaction code 1 reads a binder from the parcel, turns it
 * into a GoogleMapDelegate and calls onMapReady, which subclasses implement; other codes return
 * false.
 */
package maps.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class MapReadyCallbackStub extends com.google.android.gms.internal.maps.zzb implements MapReadyCallback
{
    public MapReadyCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback");
    }

    @Override
    public final boolean dispatchTransaction(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        final IBinder strongBinder = data.readStrongBinder();
        GoogleMapDelegate googleMapDelegate;
        // A null binder yields a null delegate, which onMapReady receives as it is.
        if (strongBinder == null) {
            googleMapDelegate = null;
        }
        else {
            // A same-process object answering the IGoogleMapDelegate descriptor is used directly
            // with no proxy; any other binder, such as one from another process, gets a
            // GoogleMapDelegateProxy.
            final IInterface queryLocalInterface = strongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            if (queryLocalInterface instanceof GoogleMapDelegate) {
                googleMapDelegate = (GoogleMapDelegate)queryLocalInterface;
            }
            else {
                googleMapDelegate = new GoogleMapDelegateProxy(strongBinder);
            }
        }
        this.onMapReady(googleMapDelegate);
        reply.writeNoException();
        return true;
    }
}
