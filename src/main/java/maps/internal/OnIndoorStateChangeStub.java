package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.j_2;
import com.google.android.gms.internal.maps.w_2;

public abstract class OnIndoorStateChangeStub extends j_2 implements OnIndoorStateChangeListener {
    public OnIndoorStateChangeStub() {
        super("com.google.android.gms.maps.internal.IOnIndoorStateChangeListener");
    }

    @Override // com.google.android.gms.internal.maps.j_2
    public final boolean t1(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        switch (i) {
            case 1:
                onIndoorBuildingDeactivated();
                break;
            case 2:
                onIndoorBuildingActivated(w_2.U1(parcel.readStrongBinder()));
                break;
            default:
                return false;
        }
        // Reached only when the callback returned without throwing.
        parcel2.writeNoException();
        return true;
    }
}
