/*
 * Receives snapshot results over binder in two forms and forwards each one to BitmapCallback. A
 * parcelled Bitmap goes to onBitmap, and a wrapped object goes to onSnapshotReady.
 */
package maps.internal;

import com.google.android.gms.internal.maps.zzc;

public abstract class SnapshotReadyCallbackStub
        extends com.google.android.gms.internal.maps.zzb implements BitmapCallback {
    public SnapshotReadyCallbackStub() {
        super("com.google.android.gms.maps.internal.ISnapshotReadyCallback");
    }

    // Code 1 carries a parcelled bitmap, code 2 a wrapped object binder.
    @Override
    public final boolean dispatchTransaction(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
            throws android.os.RemoteException {
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            onSnapshotReady(com.google.android.gms.dynamic.IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
        } else {
            // Reads the bitmap with Bitmap.CREATOR through zzc.zza. Both branches then reach the
            // shared writeNoException below.
            onBitmap(zzc.zza(data, android.graphics.Bitmap.CREATOR));
        }
        reply.writeNoException();
        return true;
    }
}
