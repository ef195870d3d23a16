/*
 * Turns incoming location-change transactions into calls to the abstract onMyLocationChange. The
 * received strong binder is wrapped as an IObjectWrapper through IObjectWrapper.Stub.asInterface.
 */
package maps.internal;

import com.google.android.gms.dynamic.IObjectWrapper;

public abstract class OnMyLocationChangeListenerStub
        extends com.google.android.gms.internal.maps.zzb implements OnMyLocationChangeListener {
    public OnMyLocationChangeListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMyLocationChangeListener");
    }

    // Dispatches an incoming binder transaction; code 1 carries the wrapped location.
    @Override
    public final boolean dispatchTransaction(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
            throws android.os.RemoteException {
        if (code != 1) {
            return false;
        }
        // Only a binder travels in the parcel; the location itself stays behind the
        // IObjectWrapper.
        onMyLocationChange(IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
        reply.writeNoException();
        return true;
    }
}
