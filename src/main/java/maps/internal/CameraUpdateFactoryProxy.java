/*
 * Client-side proxy that asks a remote camera-update factory, over Binder, to build camera updates
 * and hands each result back as an IObjectWrapper. Every method takes a fresh parcel from zza(),
 * writes its arguments in a fixed order, sends it with its own transaction code through zza(code,
 * parcel), and passes the reply to ObjectWrapperReply.read. The class keeps no state of its own,
 * so each call is a separate round trip that can throw RemoteException.
 */
package maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.maps.zza;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactoryProxy extends zza implements CameraUpdateFactoryDelegate {
    public CameraUpdateFactoryProxy(IBinder iBinder) {
        // The descriptor string must match the interface the remote side implements, or the remote
        // side will not accept the transactions.
        super(iBinder, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
    }

    @Override // maps.internal.CameraUpdateFactoryDelegate
    public final IObjectWrapper newCameraPosition(CameraPosition cameraPosition) throws RemoteException {
        Parcel parcel = zza();
        // Parcelable arguments go through zzc.zza rather than being written directly, so the
        // remote side decodes them with the same helper layout.
        zzc.zza(parcel, cameraPosition);
        return ObjectWrapperReply.read(zza(7, parcel));
    }

    @Override // maps.internal.CameraUpdateFactoryDelegate
    public final IObjectWrapper zoomIn() throws RemoteException {
        // Calls with no arguments still send the parcel from zza() so the remote side receives the
        // usual header, just with an empty body.
        return ObjectWrapperReply.read(zza(2, zza()));
    }

    @Override // maps.internal.CameraUpdateFactoryDelegate
    public final IObjectWrapper zoomTo(float f) throws RemoteException {
        Parcel parcel = zza();
        parcel.writeFloat(f);
        return ObjectWrapperReply.read(zza(4, parcel));
    }

    @Override // maps.internal.CameraUpdateFactoryDelegate
    public final IObjectWrapper zoomOut() throws RemoteException {
        return ObjectWrapperReply.read(zza(1, zza()));
    }

    @Override // maps.internal.CameraUpdateFactoryDelegate
    public final IObjectWrapper newLatLngZoom(LatLng latLng, float f) throws RemoteException {
        Parcel parcel = zza();
        zzc.zza(parcel, latLng);
        parcel.writeFloat(f);
        return ObjectWrapperReply.read(zza(9, parcel));
    }

    @Override // maps.internal.CameraUpdateFactoryDelegate
    public final IObjectWrapper scrollBy(float f, float f2) throws RemoteException {
        Parcel parcel = zza();
        parcel.writeFloat(f);
        parcel.writeFloat(f2);
        // Parcel fields are read back strictly in write order, so swapping these two writes would
        // swap the values on the remote side.
        return ObjectWrapperReply.read(zza(3, parcel));
    }

    @Override // maps.internal.CameraUpdateFactoryDelegate
    public final IObjectWrapper newLatLng(LatLng latLng) throws RemoteException {
        Parcel parcel = zza();
        zzc.zza(parcel, latLng);
        return ObjectWrapperReply.read(zza(8, parcel));
    }

    @Override // maps.internal.CameraUpdateFactoryDelegate
    public final IObjectWrapper newLatLngBoundsWithPadding(LatLngBounds latLngBounds, int i, int i2, int i3) throws RemoteException {
        Parcel parcel = zza();
        zzc.zza(parcel, latLngBounds);
        parcel.writeInt(i);
        parcel.writeInt(i2);
        parcel.writeInt(i3);
        // The three ints follow the bounds in this exact order under code 11, while the single-int
        // variant below uses code 10.
        return ObjectWrapperReply.read(zza(11, parcel));
    }

    @Override // maps.internal.CameraUpdateFactoryDelegate
    public final IObjectWrapper newLatLngBounds(LatLngBounds latLngBounds, int i) throws RemoteException {
        Parcel parcel = zza();
        zzc.zza(parcel, latLngBounds);
        parcel.writeInt(i);
        return ObjectWrapperReply.read(zza(10, parcel));
    }

    @Override // maps.internal.CameraUpdateFactoryDelegate
    public final IObjectWrapper zoomBy(float f) throws RemoteException {
        Parcel parcel = zza();
        parcel.writeFloat(f);
        return ObjectWrapperReply.read(zza(5, parcel));
    }

    @Override // maps.internal.CameraUpdateFactoryDelegate
    public final IObjectWrapper zoomByAt(float f, int i, int i2) throws RemoteException {
        Parcel parcel = zza();
        parcel.writeFloat(f);
        parcel.writeInt(i);
        parcel.writeInt(i2);
        return ObjectWrapperReply.read(zza(6, parcel));
    }
}
