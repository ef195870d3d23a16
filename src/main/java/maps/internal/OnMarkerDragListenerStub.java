/*
 * Receives binder transactions under the marker-drag descriptor and routes codes 1, 2 and 3 to
 * onCircleClick, onPolygonClick and onPolylineClick of ObjectEventListener. Each call receives the
 * incoming strong binder converted by zzu.zzg. Subclasses supply those three methods.
 */
package maps.internal;

import com.google.android.gms.internal.maps.zzu;

public abstract class OnMarkerDragListenerStub
        extends com.google.android.gms.internal.maps.zzb implements ObjectEventListener {
    public OnMarkerDragListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMarkerDragListener");
    }

    // Dispatches an incoming binder transaction by code; each carries a marker binder.
    @Override
    public final boolean dispatchTransaction(int code, android.os.Parcel data,
                          android.os.Parcel reply, int flags)
            throws android.os.RemoteException {
        switch (code) {
            case 1:
                onCircleClick(zzu.zzg(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            case 2:
                onPolygonClick(zzu.zzg(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            case 3:
                onPolylineClick(zzu.zzg(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            // Unknown codes return false, leaving the parcel unread and writing no reply.
            default:
                return false;
        }
    }
}
