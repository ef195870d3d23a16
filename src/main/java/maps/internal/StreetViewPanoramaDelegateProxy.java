package maps.internal;

import com.google.android.gms.common.internal.z0_2;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.maps.k_2;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;

// Client-side proxy that marshals each call into a binder transaction with a fixed code.
public final class StreetViewPanoramaDelegateProxy extends com.google.android.gms.internal.maps.a_2 implements StreetViewPanoramaDelegate {
    /**
     * Every call on this proxy is sent over the given binder.
     */
    public StreetViewPanoramaDelegateProxy(android.os.IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
    }

    @Override
    public final void setOnStreetViewPanoramaCameraChangeListener(StreetViewPanoramaCameraChangeListener listener) throws android.os.RemoteException {
        // Each call builds a fresh parcel and sends it under a fixed transaction code. The code,
        // not the order of methods in the interface, picks the remote method, so the codes must
        // stay in step with the remote side.
        android.os.Parcel parcel = t1();
        k_2.c(parcel, listener);
        b2(16, parcel);
    }

    @Override
    public final void setPanningGesturesEnabled(boolean enabled) throws android.os.RemoteException {
        android.os.Parcel parcel = t1();
        k_2.a(parcel, enabled);
        b2(1, parcel);
    }

    @Override
    public final StreetViewPanoramaCamera getPanoramaCamera() throws android.os.RemoteException {
        // The reply is recycled only after the camera has been read out of it; reading after
        // recycle would touch a parcel that has already been released.
        android.os.Parcel reply = U1(10, t1());
        StreetViewPanoramaCamera result = k_2.b(reply, StreetViewPanoramaCamera.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final void setZoomGesturesEnabled(boolean enabled) throws android.os.RemoteException {
        android.os.Parcel parcel = t1();
        k_2.a(parcel, enabled);
        b2(2, parcel);
    }

    @Override
    public final boolean isPanningGesturesEnabled() throws android.os.RemoteException {
        android.os.Parcel reply = U1(5, t1());
        boolean result = k_2.e(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final com.google.android.gms.maps.model.c0_2 getPosition() throws android.os.RemoteException {
        android.os.Parcel reply = U1(14, t1());
        com.google.android.gms.maps.model.c0_2 result = k_2.b(reply, com.google.android.gms.maps.model.c0_2.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final boolean isZoomGesturesEnabled() throws android.os.RemoteException {
        android.os.Parcel reply = U1(6, t1());
        boolean result = k_2.e(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final com.google.android.gms.maps.model.d0_2 getPanoramaInfo(IObjectWrapper wrapper) throws android.os.RemoteException {
        android.os.Parcel parcel = t1();
        k_2.c(parcel, wrapper);
        android.os.Parcel reply = U1(18, parcel);
        com.google.android.gms.maps.model.d0_2 result = k_2.b(reply, com.google.android.gms.maps.model.d0_2.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final void setOnStreetViewPanoramaClickListener(StreetViewPanoramaClickListener listener) throws android.os.RemoteException {
        android.os.Parcel parcel = t1();
        k_2.c(parcel, listener);
        b2(17, parcel);
    }

    @Override
    public final void setPositionWithRadius(com.google.android.gms.maps.model.LatLng location, int radius) throws android.os.RemoteException {
        android.os.Parcel parcel = t1();
        // Parcel data is read back in write order, so the location must stay ahead of the radius.
        k_2.d(parcel, location);
        parcel.writeInt(radius);
        b2(13, parcel);
    }

    @Override
    public final void animateTo(com.google.android.gms.maps.model.StreetViewPanoramaCamera camera, long duration) throws android.os.RemoteException {
        android.os.Parcel parcel = t1();
        k_2.d(parcel, camera);
        // The duration is written with writeLong to keep the full 64-bit value.
        parcel.writeLong(duration);
        b2(9, parcel);
    }

    @Override
    public final void setUserNavigationEnabled(boolean enabled) throws android.os.RemoteException {
        android.os.Parcel parcel = t1();
        k_2.a(parcel, enabled);
        b2(3, parcel);
    }

    @Override
    public final boolean isStreetNamesEnabled() throws android.os.RemoteException {
        android.os.Parcel reply = U1(8, t1());
        boolean result = k_2.e(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final void setPosition(com.google.android.gms.maps.model.LatLng location) throws android.os.RemoteException {
        android.os.Parcel parcel = t1();
        k_2.d(parcel, location);
        b2(12, parcel);
    }

    @Override
    public final IObjectWrapper getPanoramaImage(com.google.android.gms.maps.model.d0_2 info) throws android.os.RemoteException {
        android.os.Parcel parcel = t1();
        k_2.d(parcel, info);
        // The reply parcel goes straight to z0_2.a and is not recycled in this method.
        return z0_2.a(U1(19, parcel));
    }

    @Override
    public final void setPanoId(String panoId) throws android.os.RemoteException {
        android.os.Parcel parcel = t1();
        // Parcel.writeString accepts null, so a null id is sent without a local error.
        parcel.writeString(panoId);
        b2(11, parcel);
    }

    @Override
    public final boolean isUserNavigationEnabled() throws android.os.RemoteException {
        android.os.Parcel reply = U1(7, t1());
        boolean result = k_2.e(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final void setStreetNamesEnabled(boolean enabled) throws android.os.RemoteException {
        android.os.Parcel parcel = t1();
        k_2.a(parcel, enabled);
        b2(4, parcel);
    }

    @Override
    public final void setPositionWithRadiusAndListener(com.google.android.gms.maps.model.LatLng location, int radius, com.google.android.gms.maps.model.e0_2 listener) throws android.os.RemoteException {
        // Write order is location, radius, then listener, and the remote side reads the fields in
        // that same sequence.
        android.os.Parcel parcel = t1();
        k_2.d(parcel, location);
        parcel.writeInt(radius);
        k_2.d(parcel, listener);
        // Code 22 differs from the radius-only call (13) and the listener-only call (21); mixing
        // these up would misparse the arguments.
        b2(22, parcel);
    }

    @Override
    public final void setPositionWithListener(com.google.android.gms.maps.model.LatLng location, com.google.android.gms.maps.model.e0_2 listener) throws android.os.RemoteException {
        android.os.Parcel parcel = t1();
        k_2.d(parcel, location);
        // Location comes before the listener; this call carries no radius field.
        k_2.d(parcel, listener);
        b2(21, parcel);
    }

    @Override
    public final void setOnStreetViewPanoramaChangeListener(StreetViewPanoramaChangeListener listener) throws android.os.RemoteException {
        android.os.Parcel parcel = t1();
        k_2.c(parcel, listener);
        b2(15, parcel);
    }

    @Override
    public final void setOnMarkerListener(StreetViewPanoramaEventListener listener) throws android.os.RemoteException {
        android.os.Parcel parcel = t1();
        k_2.c(parcel, listener);
        b2(20, parcel);
    }
}
