package maps.internal;

import com.google.android.gms.internal.maps.zzl;

public abstract class OnGroundOverlayClickListenerStub
        extends com.google.android.gms.internal.maps.zzb implements OnGroundOverlayClickListener {
    public OnGroundOverlayClickListenerStub() {
        // The descriptor must match the remote side's string for this interface.
        super("com.google.android.gms.maps.internal.IOnGroundOverlayClickListener");
    }

    // Dispatches an incoming binder transaction; code 1 carries the overlay binder.
    @Override
    public final boolean dispatchTransaction(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
            throws android.os.RemoteException {
        if (code != 1) {
            return false;
        }
        // The overlay binder is converted with zzl before dispatch, and the reply header follows
        // the callback.
        onGroundOverlayClick(zzl.zzd(data.readStrongBinder()));
        reply.writeNoException();
        return true;
    }
}
