/*
 * Binder interface that receives a GoogleMapDelegate, possibly null, through one callback.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface MapReadyCallback extends IInterface
{
    void onMapReady(final GoogleMapDelegate p0) throws RemoteException;
}
