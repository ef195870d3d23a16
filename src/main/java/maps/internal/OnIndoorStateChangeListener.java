/*
 * Binder callback with two events: an activated building passed as a zzn, and a deactivation with
 * no argument.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zzn;

public interface OnIndoorStateChangeListener extends IInterface {
    void onIndoorBuildingActivated(zzn building) throws RemoteException;

    void onIndoorBuildingDeactivated() throws RemoteException;
}
