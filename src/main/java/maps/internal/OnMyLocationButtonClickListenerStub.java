/*
 * Answers the my-location-button binder call by running the abstract onMyLocationButtonClick and
 * putting its boolean into the reply parcel.
 */
package maps.internal;

import com.google.android.gms.internal.maps.zzc;

public abstract class OnMyLocationButtonClickListenerStub
        extends com.google.android.gms.internal.maps.zzb
        implements OnMyLocationButtonClickListener {
    public OnMyLocationButtonClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMyLocationButtonClickListener");
    }

    // Dispatches an incoming binder transaction; code 1 writes back the handled flag.
    @Override
    public final boolean dispatchTransaction(int op, android.os.Parcel d, android.os.Parcel r, int flags)
            throws android.os.RemoteException {
        if (op != 1) {
            return false;
        }
        boolean result = onMyLocationButtonClick();
        r.writeNoException();
        // The boolean is written after the no-exception header, so the caller must read the header
        // before reading this value.
        zzc.writeBoolean(r, result);
        return true;
    }
}
