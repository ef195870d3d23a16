package maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.z0_2;
import com.google.android.gms.dynamic.d_2;
import com.google.android.gms.internal.maps.a_2;
import com.google.android.gms.internal.maps.k_2;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Proxy for ICameraUpdateFactoryDelegate. Codes 1 to 11 each select one remote method and appear
 * once each. Changing one silently calls a different method.
 */
public final class CameraUpdateFactoryProxy extends a_2 implements CameraUpdateFactoryDelegate {
    public CameraUpdateFactoryProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
    }

    @Override // maps.internal.CameraUpdateFactoryDelegate
    public final d_2 newCameraPosition(CameraPosition cameraPosition) throws RemoteException {
        Parcel parcel = t1();
        // Parcel values are read back in the order they were written, so argument order is part of
        // the protocol.
        k_2.d(parcel, cameraPosition);
        return z0_2.a(U1(7, parcel));
    }

    @Override // maps.internal.CameraUpdateFactoryDelegate
    public final d_2 zoomIn() throws RemoteException {
        return z0_2.a(U1(2, t1()));
    }

    @Override // maps.internal.CameraUpdateFactoryDelegate
    public final d_2 zoomTo(float f) throws RemoteException {
        Parcel parcel = t1();
        parcel.writeFloat(f);
        return z0_2.a(U1(4, parcel));
    }

    @Override // maps.internal.CameraUpdateFactoryDelegate
    public final d_2 zoomOut() throws RemoteException {
        return z0_2.a(U1(1, t1()));
    }

    @Override // maps.internal.CameraUpdateFactoryDelegate
    public final d_2 newLatLngZoom(LatLng latLng, float f) throws RemoteException {
        Parcel parcel = t1();
        k_2.d(parcel, latLng);
        // The zoom float follows the LatLng and must stay in that position.
        parcel.writeFloat(f);
        return z0_2.a(U1(9, parcel));
    }

    @Override // maps.internal.CameraUpdateFactoryDelegate
    public final d_2 scrollBy(float f, float f2) throws RemoteException {
        Parcel parcel = t1();
        // Both values are floats. Swapping f and f2 would raise no error and would just exchange
        // them.
        parcel.writeFloat(f);
        parcel.writeFloat(f2);
        return z0_2.a(U1(3, parcel));
    }

    @Override // maps.internal.CameraUpdateFactoryDelegate
    public final d_2 newLatLng(LatLng latLng) throws RemoteException {
        Parcel parcel = t1();
        k_2.d(parcel, latLng);
        return z0_2.a(U1(8, parcel));
    }

    @Override // maps.internal.CameraUpdateFactoryDelegate
    public final d_2 newLatLngBoundsWithPadding(LatLngBounds latLngBounds, int i, int i2, int i3) throws RemoteException {
        Parcel parcel = t1();
        k_2.d(parcel, latLngBounds);
        // The ints go out as i, i2, i3. All three share a type, so a reordering would go
        // unnoticed.
        parcel.writeInt(i);
        parcel.writeInt(i2);
        parcel.writeInt(i3);
        return z0_2.a(U1(11, parcel));
    }

    @Override // maps.internal.CameraUpdateFactoryDelegate
    public final d_2 newLatLngBounds(LatLngBounds latLngBounds, int i) throws RemoteException {
        Parcel parcel = t1();
        k_2.d(parcel, latLngBounds);
        parcel.writeInt(i);
        return z0_2.a(U1(10, parcel));
    }

    @Override // maps.internal.CameraUpdateFactoryDelegate
    public final d_2 zoomBy(float f) throws RemoteException {
        Parcel parcel = t1();
        parcel.writeFloat(f);
        return z0_2.a(U1(5, parcel));
    }

    @Override // maps.internal.CameraUpdateFactoryDelegate
    public final d_2 zoomByAt(float f, int i, int i2) throws RemoteException {
        Parcel parcel = t1();
        // The float comes first, then the two ints. For example, zoomByAt(2.0f, 100, 200) writes
        // 2.0, 100, 200 in that sequence.
        parcel.writeFloat(f);
        parcel.writeInt(i);
        parcel.writeInt(i2);
        return z0_2.a(U1(6, parcel));
    }
}
