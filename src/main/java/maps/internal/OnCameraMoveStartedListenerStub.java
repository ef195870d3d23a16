/*
 * Receives camera-move-started binder transactions under its interface descriptor and passes the
 * int it reads to onCameraMoveStarted, which subclasses supply.
 */
package maps.internal;

public abstract class OnCameraMoveStartedListenerStub
        extends com.google.android.gms.internal.maps.zzb implements CameraMoveStartedListener {
    public OnCameraMoveStartedListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraMoveStartedListener");
    }

    // Dispatches an incoming binder transaction; code 1 carries the move reason.
    @Override
    public final boolean dispatchTransaction(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
            throws android.os.RemoteException {
        if (code != 1) {
            return false;
        }
        // The reason is read as one int. If the callback throws, writeNoException is never
        // reached.
        onCameraMoveStarted(data.readInt());
        reply.writeNoException();
        return true;
    }
}
