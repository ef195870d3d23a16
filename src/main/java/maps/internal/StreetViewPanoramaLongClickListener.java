package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface StreetViewPanoramaLongClickListener extends IInterface
{
    /**
     * Receives a d0_2 value read by its CREATOR in the matching stub.
     */
    void onStreetViewPanoramaLongClick(final com.google.android.gms.maps.model.d0_2 p0) throws RemoteException;
}
