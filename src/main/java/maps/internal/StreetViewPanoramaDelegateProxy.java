/*
 * Implements StreetViewPanoramaDelegate over an IBinder: arguments are written, in declaration
 * order, into a parcel from zza() and sent with a per-method code. Calls without a result go
 * through zzb(code, parcel). Calls with a result go through zza(code, parcel); the value is read
 * from the returned reply with zzc helpers or a CREATOR, then the reply is recycled before
 * returning. The argument order must match what the remote side reads, and codes 1 to 22 are each
 * used exactly once.
 */
package maps.internal;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;

// Client-side proxy that marshals each call into a binder transaction with a fixed code.
public final class StreetViewPanoramaDelegateProxy extends com.google.android.gms.internal.maps.zza implements StreetViewPanoramaDelegate {
    public StreetViewPanoramaDelegateProxy(android.os.IBinder binder) {
        // Each proxy instance wraps one remote binder, and all 22 methods send to it.
        super(binder, "com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
    }

    @Override
    public final void setOnStreetViewPanoramaCameraChangeListener(StreetViewPanoramaCameraChangeListener listener) throws android.os.RemoteException {
        android.os.Parcel parcel = zza();
        zzc.zza(parcel, listener);
        zzb(16, parcel);
    }

    @Override
    public final void setPanningGesturesEnabled(boolean enabled) throws android.os.RemoteException {
        android.os.Parcel parcel = zza();
        zzc.writeBoolean(parcel, enabled);
        // Toggle setters use codes 1 to 4 and their queries codes 5 to 8 in the same order:
        // panning is 1 and 5, zoom 2 and 6, user navigation 3 and 7, street names 4 and 8.
        zzb(1, parcel);
    }

    @Override
    public final StreetViewPanoramaCamera getPanoramaCamera() throws android.os.RemoteException {
        android.os.Parcel reply = zza(10, zza());
        StreetViewPanoramaCamera result = zzc.zza(reply, StreetViewPanoramaCamera.CREATOR);
        // The camera is read before the reply is recycled, because reading after recycle would
        // touch a parcel returned to the pool.
        reply.recycle();
        return result;
    }

    @Override
    public final void setZoomGesturesEnabled(boolean enabled) throws android.os.RemoteException {
        android.os.Parcel parcel = zza();
        zzc.writeBoolean(parcel, enabled);
        zzb(2, parcel);
    }

    @Override
    public final boolean isPanningGesturesEnabled() throws android.os.RemoteException {
        android.os.Parcel reply = zza(5, zza());
        // zzc.zza(reply) yields the boolean for query 5; the same helper serves codes 6, 7 and 8.
        boolean result = zzc.zza(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final com.google.android.gms.maps.model.StreetViewPanoramaLocation getPosition() throws android.os.RemoteException {
        android.os.Parcel reply = zza(14, zza());
        // The position comes back through StreetViewPanoramaLocation.CREATOR via zzc.zza, as code
        // 14.
        com.google.android.gms.maps.model.StreetViewPanoramaLocation result = zzc.zza(reply, com.google.android.gms.maps.model.StreetViewPanoramaLocation.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final boolean isZoomGesturesEnabled() throws android.os.RemoteException {
        android.os.Parcel reply = zza(6, zza());
        boolean result = zzc.zza(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final com.google.android.gms.maps.model.StreetViewPanoramaOrientation getPanoramaInfo(IObjectWrapper wrapper) throws android.os.RemoteException {
        android.os.Parcel parcel = zza();
        zzc.zza(parcel, wrapper);
        // Only this getter and getPanoramaImage send an argument along with a call that returns a
        // result. Here the wrapper goes out, and an orientation is read back under code 18.
        android.os.Parcel reply = zza(18, parcel);
        com.google.android.gms.maps.model.StreetViewPanoramaOrientation result = zzc.zza(reply, com.google.android.gms.maps.model.StreetViewPanoramaOrientation.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final void setOnStreetViewPanoramaClickListener(StreetViewPanoramaClickListener listener) throws android.os.RemoteException {
        android.os.Parcel parcel = zza();
        zzc.zza(parcel, listener);
        zzb(17, parcel);
    }

    @Override
    public final void setPositionWithRadius(com.google.android.gms.maps.model.LatLng location, int radius) throws android.os.RemoteException {
        android.os.Parcel parcel = zza();
        zzc.zza(parcel, location);
        // The order is part of the wire format: location first, then radius as a plain int. A
        // radius of 50 goes out as the LatLng followed by the int 50 under code 13.
        parcel.writeInt(radius);
        zzb(13, parcel);
    }

    @Override
    public final void animateTo(com.google.android.gms.maps.model.StreetViewPanoramaCamera camera, long duration) throws android.os.RemoteException {
        android.os.Parcel parcel = zza();
        zzc.zza(parcel, camera);
        // The duration is written as a 64-bit long after the camera, as code 9.
        parcel.writeLong(duration);
        zzb(9, parcel);
    }

    @Override
    public final void setUserNavigationEnabled(boolean enabled) throws android.os.RemoteException {
        android.os.Parcel parcel = zza();
        zzc.writeBoolean(parcel, enabled);
        zzb(3, parcel);
    }

    @Override
    public final boolean isStreetNamesEnabled() throws android.os.RemoteException {
        android.os.Parcel reply = zza(8, zza());
        boolean result = zzc.zza(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final void setPosition(com.google.android.gms.maps.model.LatLng location) throws android.os.RemoteException {
        android.os.Parcel parcel = zza();
        zzc.zza(parcel, location);
        zzb(12, parcel);
    }

    @Override
    public final IObjectWrapper getPanoramaImage(com.google.android.gms.maps.model.StreetViewPanoramaOrientation info) throws android.os.RemoteException {
        android.os.Parcel parcel = zza();
        zzc.zza(parcel, info);
        // The reply parcel goes straight to ObjectWrapperReply.read, which recycles it.
        return ObjectWrapperReply.read(zza(19, parcel));
    }

    @Override
    public final void setPanoId(String panoId) throws android.os.RemoteException {
        android.os.Parcel parcel = zza();
        // No check is made on panoId here; the string is written as given, under code 11.
        parcel.writeString(panoId);
        zzb(11, parcel);
    }

    @Override
    public final boolean isUserNavigationEnabled() throws android.os.RemoteException {
        android.os.Parcel reply = zza(7, zza());
        boolean result = zzc.zza(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final void setStreetNamesEnabled(boolean enabled) throws android.os.RemoteException {
        android.os.Parcel parcel = zza();
        zzc.writeBoolean(parcel, enabled);
        zzb(4, parcel);
    }

    @Override
    public final void setPositionWithRadiusAndListener(com.google.android.gms.maps.model.LatLng location, int radius, com.google.android.gms.maps.model.StreetViewSource listener) throws android.os.RemoteException {
        android.os.Parcel parcel = zza();
        zzc.zza(parcel, location);
        parcel.writeInt(radius);
        // The StreetViewSource is appended after the location and radius, extending the code 13
        // layout, and the call is sent as code 22.
        zzc.zza(parcel, listener);
        zzb(22, parcel);
    }

    @Override
    public final void setPositionWithListener(com.google.android.gms.maps.model.LatLng location, com.google.android.gms.maps.model.StreetViewSource listener) throws android.os.RemoteException {
        android.os.Parcel parcel = zza();
        zzc.zza(parcel, location);
        // Same layout as setPosition (code 12) with the StreetViewSource appended, sent as code
        // 21.
        zzc.zza(parcel, listener);
        zzb(21, parcel);
    }

    @Override
    public final void setOnStreetViewPanoramaChangeListener(StreetViewPanoramaChangeListener listener) throws android.os.RemoteException {
        android.os.Parcel parcel = zza();
        zzc.zza(parcel, listener);
        zzb(15, parcel);
    }

    @Override
    public final void setOnMarkerListener(StreetViewPanoramaLongClickListener listener) throws android.os.RemoteException {
        android.os.Parcel parcel = zza();
        zzc.zza(parcel, listener);
        // Long-click registration uses code 20 and is written like the other listener setters (15,
        // 16, 17).
        zzb(20, parcel);
    }
}
