/*
 * Binder interface receiving a StreetViewPanoramaDelegate, which the matching stub may pass as
 * null.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface StreetViewPanoramaReadyCallback extends IInterface
{
    void onStreetViewPanoramaReady(final StreetViewPanoramaDelegate p0) throws RemoteException;
}
