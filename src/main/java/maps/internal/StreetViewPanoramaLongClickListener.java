package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface StreetViewPanoramaLongClickListener extends IInterface
{
    /**
     * Receives a StreetViewPanoramaOrientation value read by its CREATOR in the matching stub.
     */
    void onStreetViewPanoramaLongClick(final com.google.android.gms.maps.model.StreetViewPanoramaOrientation p0) throws RemoteException;
}
