package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * All three methods take the same zzt type; the method called tells them apart.
 */
public interface ObjectEventListener extends IInterface
{
    void onPolylineClick(final com.google.android.gms.internal.maps.zzt p0) throws RemoteException;
    
    void onPolygonClick(final com.google.android.gms.internal.maps.zzt p0) throws RemoteException;
    
    void onCircleClick(final com.google.android.gms.internal.maps.zzt p0) throws RemoteException;
}
