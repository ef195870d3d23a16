/*
 * Binder callback with one method that receives a zzt value and can throw RemoteException.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zzt;

public interface MarkerEventListener extends IInterface {
    void onMarkerEvent(zzt markerImpl) throws RemoteException;
}
