/*
 * Binder callback with one method; the info window's marker arrives as a zzt.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zzt;

public interface OnInfoWindowClickListener extends IInterface {
    void onInfoWindowClick(zzt marker) throws RemoteException;
}
