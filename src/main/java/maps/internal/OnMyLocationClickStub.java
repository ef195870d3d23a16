package maps.internal;

import android.location.Location;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.j_2;
import com.google.android.gms.internal.maps.k_2;

public abstract class OnMyLocationClickStub extends j_2 implements OnMyLocationClickListener {
    public OnMyLocationClickStub() {
        super("com.google.android.gms.maps.internal.IOnMyLocationClickListener");
    }

    @Override // com.google.android.gms.internal.maps.j_2
    public final boolean t1(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Only code 1 is handled. Any other code returns false without reading or writing either
        // parcel.
        if (i != 1) {
            return false;
        }
        onMyLocationClick(k_2.b(parcel, Location.CREATOR));
        // Written only if onMyLocationClick returned normally.
        parcel2.writeNoException();
        return true;
    }
}
