package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zzu;
import com.google.android.gms.internal.maps.zzb;

public abstract class OnInfoWindowClickStub extends zzb implements OnInfoWindowClickListener {
    public OnInfoWindowClickStub() {
        super("com.google.android.gms.maps.internal.IOnInfoWindowClickListener");
    }

    @Override // com.google.android.gms.internal.maps.zzb
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        if (i != 1) {
            return false;
        }
        // The marker arrives as a binder reference rather than flat data. It is passed through
        // zzu.zzg before the callback runs.
        onInfoWindowClick(zzu.zzg(parcel.readStrongBinder()));
        parcel2.writeNoException();
        return true;
    }
}
