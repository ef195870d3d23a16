/*
 * Receiving side of CancelableCallback: each incoming Binder transaction is routed by its code, 1
 * to onFinish and 2 to onCancel, and subclasses supply those two methods.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zzb;

public abstract class CancelableCallbackStub extends zzb implements CancelableCallback {
    public CancelableCallbackStub() {
        super("com.google.android.gms.maps.internal.ICancelableCallback");
    }

    @Override // com.google.android.gms.internal.maps.zzb
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        switch (i) {
            case 1:
                onFinish();
                break;
            case 2:
                onCancel();
                break;
            default:
                // Unknown codes return false without touching the reply parcel.
                return false;
        }
        // Reached only after the callback returns normally, so an exception skips this.
        parcel2.writeNoException();
        return true;
    }
}
