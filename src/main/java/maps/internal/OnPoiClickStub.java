package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.j_2;
import com.google.android.gms.internal.maps.k_2;
import com.google.android.gms.maps.model.t_2;

public abstract class OnPoiClickStub extends j_2 implements OnPoiClickListener {
    public OnPoiClickStub() {
        super("com.google.android.gms.maps.internal.IOnPoiClickListener");
    }

    @Override // com.google.android.gms.internal.maps.j_2
    public final boolean t1(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        if (i != 1) {
            return false;
        }
        // The point of interest is decoded from the incoming parcel with t_2.CREATOR. Only code 1
        // reaches this line.
        onPoiClick(k_2.b(parcel, t_2.CREATOR));
        parcel2.writeNoException();
        return true;
    }
}
