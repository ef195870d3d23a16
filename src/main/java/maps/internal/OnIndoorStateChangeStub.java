/*
 * Receiving side of OnIndoorStateChangeListener: transaction code 1 calls
 * onIndoorBuildingDeactivated, code 2 calls onIndoorBuildingActivated, and any other code returns
 * false without a reply. Subclasses implement the two callbacks.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzo;

public abstract class OnIndoorStateChangeStub extends zzb implements OnIndoorStateChangeListener {
    public OnIndoorStateChangeStub() {
        super("com.google.android.gms.maps.internal.IOnIndoorStateChangeListener");
    }

    @Override // com.google.android.gms.internal.maps.zzb
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        switch (i) {
            case 1:
                onIndoorBuildingDeactivated();
                break;
            case 2:
                // The building arrives as a strong binder reference rather than flat data, and it
                // is passed through zzo.zze before the callback runs.
                onIndoorBuildingActivated(zzo.zze(parcel.readStrongBinder()));
                break;
            default:
                return false;
        }
        parcel2.writeNoException();
        return true;
    }
}
