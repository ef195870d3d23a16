/*
 * Receiving side of OnMyLocationClickListener: only transaction code 1 is handled, decoding a
 * Location from the incoming parcel and passing it to onMyLocationClick. Any other code returns
 * false.
 */
package maps.internal;

import android.location.Location;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;

public abstract class OnMyLocationClickStub extends zzb implements OnMyLocationClickListener {
    public OnMyLocationClickStub() {
        super("com.google.android.gms.maps.internal.IOnMyLocationClickListener");
    }

    @Override // com.google.android.gms.internal.maps.zzb
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        if (i != 1) {
            return false;
        }
        // zzc.zza reads the Location with the platform Location.CREATOR, so the sender must have
        // written it in the matching layout.
        onMyLocationClick(zzc.zza(parcel, Location.CREATOR));
        parcel2.writeNoException();
        return true;
    }
}
