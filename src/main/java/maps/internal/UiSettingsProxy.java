package maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.a_2;
import com.google.android.gms.internal.maps.k_2;

/**
 * Client-side proxy for IUiSettingsDelegate. Every call goes over binder and can throw
 * RemoteException. The integer sent with each call picks the remote method. Codes 1 to 21 are each
 * used exactly once in this class, with setters and getters mixed. Renumbering or reusing one
 * would silently reach a different method unless the receiving side changes the same way.
 */
public final class UiSettingsProxy extends a_2 implements UiSettingsDelegate {
    public UiSettingsProxy(IBinder iBinder) {
        // The descriptor names the remote interface and has to stay identical to the one the
        // receiving side expects.
        super(iBinder, "com.google.android.gms.maps.internal.IUiSettingsDelegate");
    }

    @Override // maps.internal.UiSettingsDelegate
    public final void setCompassEnabled(boolean z) throws RemoteException {
        Parcel parcel = t1();
        // The boolean is the only argument this setter writes. Every other setter here follows the
        // same pattern and differs only in its code.
        k_2.a(parcel, z);
        b2(2, parcel);
    }

    @Override // maps.internal.UiSettingsDelegate
    public final void setRotateGesturesEnabled(boolean z) throws RemoteException {
        Parcel parcel = t1();
        k_2.a(parcel, z);
        b2(20, parcel);
    }

    @Override // maps.internal.UiSettingsDelegate
    public final boolean isCompassEnabled() throws RemoteException {
        // The flag is read from the reply before recycle(). Once recycled, the Parcel can be
        // handed out again, so it must not be read afterwards.
        Parcel reply = U1(17, t1());
        boolean e = k_2.e(reply);
        reply.recycle();
        return e;
    }

    @Override // maps.internal.UiSettingsDelegate
    public final void setTiltGesturesEnabled(boolean z) throws RemoteException {
        Parcel parcel = t1();
        k_2.a(parcel, z);
        b2(7, parcel);
    }

    @Override // maps.internal.UiSettingsDelegate
    public final boolean isRotateGesturesEnabled() throws RemoteException {
        Parcel reply = U1(13, t1());
        boolean e = k_2.e(reply);
        reply.recycle();
        return e;
    }

    @Override // maps.internal.UiSettingsDelegate
    public final void setScrollGesturesEnabled(boolean z) throws RemoteException {
        Parcel parcel = t1();
        k_2.a(parcel, z);
        b2(16, parcel);
    }

    @Override // maps.internal.UiSettingsDelegate
    public final void setZoomControlsEnabled(boolean z) throws RemoteException {
        Parcel parcel = t1();
        k_2.a(parcel, z);
        b2(18, parcel);
    }

    @Override // maps.internal.UiSettingsDelegate
    public final void setMapToolbarEnabled(boolean z) throws RemoteException {
        Parcel parcel = t1();
        k_2.a(parcel, z);
        b2(3, parcel);
    }

    @Override // maps.internal.UiSettingsDelegate
    public final boolean isScrollGesturesEnabled() throws RemoteException {
        Parcel reply = U1(10, t1());
        boolean e = k_2.e(reply);
        reply.recycle();
        return e;
    }

    @Override // maps.internal.UiSettingsDelegate
    public final boolean isZoomControlsEnabled() throws RemoteException {
        Parcel reply = U1(19, t1());
        boolean e = k_2.e(reply);
        reply.recycle();
        return e;
    }

    @Override // maps.internal.UiSettingsDelegate
    public final void setMyLocationButtonEnabled(boolean z) throws RemoteException {
        Parcel parcel = t1();
        k_2.a(parcel, z);
        b2(4, parcel);
    }

    @Override // maps.internal.UiSettingsDelegate
    public final boolean isMyLocationButtonEnabled() throws RemoteException {
        Parcel reply = U1(15, t1());
        boolean e = k_2.e(reply);
        reply.recycle();
        return e;
    }

    @Override // maps.internal.UiSettingsDelegate
    public final void setIndoorLevelPickerEnabled(boolean z) throws RemoteException {
        Parcel parcel = t1();
        k_2.a(parcel, z);
        b2(8, parcel);
    }

    @Override // maps.internal.UiSettingsDelegate
    public final void setAllGesturesEnabled(boolean z) throws RemoteException {
        Parcel parcel = t1();
        k_2.a(parcel, z);
        b2(6, parcel);
    }

    @Override // maps.internal.UiSettingsDelegate
    public final void setZoomGesturesEnabled(boolean z) throws RemoteException {
        Parcel parcel = t1();
        k_2.a(parcel, z);
        b2(5, parcel);
    }

    @Override // maps.internal.UiSettingsDelegate
    public final boolean isTiltGesturesEnabled() throws RemoteException {
        Parcel reply = U1(11, t1());
        boolean e = k_2.e(reply);
        reply.recycle();
        return e;
    }

    @Override // maps.internal.UiSettingsDelegate
    public final boolean isAllGesturesEnabled() throws RemoteException {
        Parcel reply = U1(14, t1());
        boolean e = k_2.e(reply);
        reply.recycle();
        return e;
    }

    @Override // maps.internal.UiSettingsDelegate
    public final boolean isIndoorLevelPickerEnabled() throws RemoteException {
        Parcel reply = U1(12, t1());
        boolean e = k_2.e(reply);
        reply.recycle();
        return e;
    }

    @Override // maps.internal.UiSettingsDelegate
    public final boolean isMapToolbarEnabled() throws RemoteException {
        Parcel reply = U1(9, t1());
        boolean e = k_2.e(reply);
        reply.recycle();
        return e;
    }

    @Override // maps.internal.UiSettingsDelegate
    public final boolean isTrafficEnabled() throws RemoteException {
        Parcel reply = U1(21, t1());
        boolean e = k_2.e(reply);
        reply.recycle();
        return e;
    }

    @Override // maps.internal.UiSettingsDelegate
    public final void setTrafficEnabled(boolean z) throws RemoteException {
        Parcel parcel = t1();
        k_2.a(parcel, z);
        b2(1, parcel);
    }
}
