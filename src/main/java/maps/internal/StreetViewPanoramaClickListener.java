/*
 * Binder listener whose one callback takes a StreetViewPanoramaOrientation and may throw
 * RemoteException.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface StreetViewPanoramaClickListener extends IInterface
{
    void onStreetViewPanoramaClick(final com.google.android.gms.maps.model.StreetViewPanoramaOrientation p0) throws RemoteException;
}
