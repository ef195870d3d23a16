package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.c0_2;
import com.google.android.gms.internal.maps.j_2;

public abstract class OnInfoWindowClickStub extends j_2 implements OnInfoWindowClickListener {
    public OnInfoWindowClickStub() {
        super("com.google.android.gms.maps.internal.IOnInfoWindowClickListener");
    }

    @Override // com.google.android.gms.internal.maps.j_2
    public final boolean t1(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        if (i != 1) {
            return false;
        }
        // The marker arrives as a binder reference rather than flat data. It is passed through
        // c0_2.U1 before the callback runs.
        onInfoWindowClick(c0_2.U1(parcel.readStrongBinder()));
        parcel2.writeNoException();
        return true;
    }
}
