/*
 * Binder callback with one method that receives the clicked location as an android Location.
 */
package maps.internal;

import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

public interface OnMyLocationClickListener extends IInterface {
    void onMyLocationClick(Location location) throws RemoteException;
}
