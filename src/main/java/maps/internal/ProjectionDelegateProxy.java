package maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

/**
 * Transaction codes: 1 fromScreenLocation, 2 toScreenLocation, 3 getVisibleRegion; the remote stub
 * must use the same numbers.
 */
public final class ProjectionDelegateProxy extends com.google.android.gms.internal.maps.a_2 implements ProjectionDelegate
{
    public ProjectionDelegateProxy(final IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.IProjectionDelegate");
    }

    @Override
    public final com.google.android.gms.dynamic.d_2 toScreenLocation(final LatLng latLng) throws RemoteException {
        final Parcel data = this.t1();
        com.google.android.gms.internal.maps.k_2.d(data, latLng);
        return com.google.android.gms.common.internal.z0_2.a(this.U1(2, data));
    }

    @Override
    public final LatLng fromScreenLocation(final com.google.android.gms.dynamic.d_2 wrapper) throws RemoteException {
        final Parcel data = this.t1();
        com.google.android.gms.internal.maps.k_2.c(data, wrapper);
        final Parcel reply = this.U1(1, data);
        // The result is read before the reply is recycled; reading after recycle is not allowed.
        final LatLng latLng = com.google.android.gms.internal.maps.k_2.b(reply, LatLng.CREATOR);
        reply.recycle();
        return latLng;
    }

    @Override
    public final com.google.android.gms.maps.model.k0_2 getVisibleRegion() throws RemoteException {
        // Sends a request with no arguments written.
        final Parcel reply = this.U1(3, this.t1());
        final com.google.android.gms.maps.model.k0_2 visibleRegion = com.google.android.gms.internal.maps.k_2.b(reply,
                com.google.android.gms.maps.model.k0_2.CREATOR);
        reply.recycle();
        return visibleRegion;
    }
}
