package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

/**
 * Results come back as IObjectWrapper, LatLng or VisibleRegion; screen locations travel as IObjectWrapper values.
 */
public interface ProjectionDelegate extends IInterface
{
    com.google.android.gms.dynamic.IObjectWrapper toScreenLocation(final LatLng p0) throws RemoteException;
    
    LatLng fromScreenLocation(final com.google.android.gms.dynamic.IObjectWrapper p0) throws RemoteException;
    
    com.google.android.gms.maps.model.VisibleRegion getVisibleRegion() throws RemoteException;
}
