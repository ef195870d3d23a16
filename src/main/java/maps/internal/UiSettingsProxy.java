/*
 * Client-side proxy that forwards each map UI setting over Binder to a remote delegate. Each
 * setter writes one boolean into a fresh parcel from zza() and sends it with zzb under its own
 * transaction code, and it reads nothing back. Each getter sends an empty parcel through zza(code,
 * parcel), reads one boolean from the reply with zzc.zza, recycles the reply and returns the
 * value. Codes belong to methods, not to settings: the setter and getter for one setting use
 * unrelated numbers, such as 2 and 17 for the compass.
 */
package maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zza;
import com.google.android.gms.internal.maps.zzc;

public final class UiSettingsProxy extends zza implements UiSettingsDelegate {
    public UiSettingsProxy(IBinder iBinder) {
        // The remote side checks this descriptor against the interface it implements, so it must
        // stay exactly as written.
        super(iBinder, "com.google.android.gms.maps.internal.IUiSettingsDelegate");
    }

    @Override // maps.internal.UiSettingsDelegate
    public final void setCompassEnabled(boolean z) throws RemoteException {
        Parcel parcel = zza();
        zzc.writeBoolean(parcel, z);
        // Booleans are written through zzc.writeBoolean so the remote side reads them with the
        // matching helper instead of a raw Parcel call.
        zzb(2, parcel);
    }

    @Override // maps.internal.UiSettingsDelegate
    public final void setRotateGesturesEnabled(boolean z) throws RemoteException {
        Parcel parcel = zza();
        zzc.writeBoolean(parcel, z);
        // The code pairs for setter and getter are: traffic 1 and 21, compass 2 and 17, toolbar 3
        // and 9, location button 4 and 15, all gestures 6 and 14, tilt 7 and 11, indoor picker 8
        // and 12, scroll 16 and 10, zoom controls 18 and 19, and rotate 20 and 13. Zoom gestures
        // uses code 5 and has no getter here.
        zzb(20, parcel);
    }

    @Override // maps.internal.UiSettingsDelegate
    public final boolean isCompassEnabled() throws RemoteException {
        // The reply parcel comes back from zza(code, parcel), unlike the setters, which use zzb
        // and get no parcel to read.
        Parcel reply = zza(17, zza());
        boolean e = zzc.zza(reply);
        // The value has already been copied into a local, so recycling here returns the reply to
        // the pool before returning. Reading after this line would use a released parcel.
        reply.recycle();
        return e;
    }

    @Override // maps.internal.UiSettingsDelegate
    public final void setTiltGesturesEnabled(boolean z) throws RemoteException {
        Parcel parcel = zza();
        zzc.writeBoolean(parcel, z);
        zzb(7, parcel);
    }

    @Override // maps.internal.UiSettingsDelegate
    public final boolean isRotateGesturesEnabled() throws RemoteException {
        Parcel reply = zza(13, zza());
        boolean e = zzc.zza(reply);
        reply.recycle();
        return e;
    }

    @Override // maps.internal.UiSettingsDelegate
    public final void setScrollGesturesEnabled(boolean z) throws RemoteException {
        Parcel parcel = zza();
        zzc.writeBoolean(parcel, z);
        zzb(16, parcel);
    }

    @Override // maps.internal.UiSettingsDelegate
    public final void setZoomControlsEnabled(boolean z) throws RemoteException {
        Parcel parcel = zza();
        zzc.writeBoolean(parcel, z);
        zzb(18, parcel);
    }

    @Override // maps.internal.UiSettingsDelegate
    public final void setMapToolbarEnabled(boolean z) throws RemoteException {
        Parcel parcel = zza();
        zzc.writeBoolean(parcel, z);
        zzb(3, parcel);
    }

    @Override // maps.internal.UiSettingsDelegate
    public final boolean isScrollGesturesEnabled() throws RemoteException {
        Parcel reply = zza(10, zza());
        boolean e = zzc.zza(reply);
        reply.recycle();
        return e;
    }

    @Override // maps.internal.UiSettingsDelegate
    public final boolean isZoomControlsEnabled() throws RemoteException {
        Parcel reply = zza(19, zza());
        boolean e = zzc.zza(reply);
        reply.recycle();
        return e;
    }

    @Override // maps.internal.UiSettingsDelegate
    public final void setMyLocationButtonEnabled(boolean z) throws RemoteException {
        Parcel parcel = zza();
        zzc.writeBoolean(parcel, z);
        zzb(4, parcel);
    }

    @Override // maps.internal.UiSettingsDelegate
    public final boolean isMyLocationButtonEnabled() throws RemoteException {
        Parcel reply = zza(15, zza());
        boolean e = zzc.zza(reply);
        reply.recycle();
        return e;
    }

    @Override // maps.internal.UiSettingsDelegate
    public final void setIndoorLevelPickerEnabled(boolean z) throws RemoteException {
        Parcel parcel = zza();
        zzc.writeBoolean(parcel, z);
        zzb(8, parcel);
    }

    @Override // maps.internal.UiSettingsDelegate
    public final void setAllGesturesEnabled(boolean z) throws RemoteException {
        Parcel parcel = zza();
        zzc.writeBoolean(parcel, z);
        // This sends one boolean under its own code 6, and nothing here changes the individual
        // gesture setters or getters.
        zzb(6, parcel);
    }

    @Override // maps.internal.UiSettingsDelegate
    public final void setZoomGesturesEnabled(boolean z) throws RemoteException {
        Parcel parcel = zza();
        zzc.writeBoolean(parcel, z);
        zzb(5, parcel);
    }

    @Override // maps.internal.UiSettingsDelegate
    public final boolean isTiltGesturesEnabled() throws RemoteException {
        Parcel reply = zza(11, zza());
        boolean e = zzc.zza(reply);
        reply.recycle();
        return e;
    }

    @Override // maps.internal.UiSettingsDelegate
    public final boolean isAllGesturesEnabled() throws RemoteException {
        Parcel reply = zza(14, zza());
        boolean e = zzc.zza(reply);
        reply.recycle();
        return e;
    }

    @Override // maps.internal.UiSettingsDelegate
    public final boolean isIndoorLevelPickerEnabled() throws RemoteException {
        Parcel reply = zza(12, zza());
        boolean e = zzc.zza(reply);
        reply.recycle();
        return e;
    }

    @Override // maps.internal.UiSettingsDelegate
    public final boolean isMapToolbarEnabled() throws RemoteException {
        Parcel reply = zza(9, zza());
        boolean e = zzc.zza(reply);
        reply.recycle();
        return e;
    }

    @Override // maps.internal.UiSettingsDelegate
    public final boolean isTrafficEnabled() throws RemoteException {
        // This getter follows the same order as the others: send an empty request, read one
        // boolean, recycle, then return. A RemoteException from the call leaves no reply to
        // recycle.
        Parcel reply = zza(21, zza());
        boolean e = zzc.zza(reply);
        reply.recycle();
        return e;
    }

    @Override // maps.internal.UiSettingsDelegate
    public final void setTrafficEnabled(boolean z) throws RemoteException {
        Parcel parcel = zza();
        zzc.writeBoolean(parcel, z);
        // Code 1 belongs to this setter, while isTrafficEnabled uses 21, so the two cannot be
        // matched by number.
        zzb(1, parcel);
    }
}
