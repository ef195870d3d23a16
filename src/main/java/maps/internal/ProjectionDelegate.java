package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

/**
 * Results come back as d_2, LatLng or k0_2; screen locations travel as d_2 values.
 */
public interface ProjectionDelegate extends IInterface
{
    com.google.android.gms.dynamic.d_2 toScreenLocation(final LatLng p0) throws RemoteException;
    
    LatLng fromScreenLocation(final com.google.android.gms.dynamic.d_2 p0) throws RemoteException;
    
    com.google.android.gms.maps.model.k0_2 getVisibleRegion() throws RemoteException;
}
