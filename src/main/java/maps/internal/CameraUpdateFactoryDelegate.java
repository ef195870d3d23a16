/*
 * Binder interface with eleven methods that take a CameraPosition, LatLng, LatLngBounds, floats or
 * ints and each return an IObjectWrapper. GoogleMapDelegate's animateCameraWithCallback and
 * animateCameraWithDuration accept that wrapper type, so a result from here can be passed straight
 * there.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Each method is a binder call that returns a IObjectWrapper value; any call can fail with RemoteException
 * when the remote side is unreachable.
 */
public interface CameraUpdateFactoryDelegate extends IInterface
{
    com.google.android.gms.dynamic.IObjectWrapper newCameraPosition(final CameraPosition p0) throws RemoteException;
    
    /**
     * zoomIn and zoomOut take no arguments, unlike zoomTo and zoomBy, which each take one float.
     */
    com.google.android.gms.dynamic.IObjectWrapper zoomIn() throws RemoteException;
    
    com.google.android.gms.dynamic.IObjectWrapper zoomTo(final float p0) throws RemoteException;
    
    com.google.android.gms.dynamic.IObjectWrapper zoomOut() throws RemoteException;
    
    /**
     * Takes a LatLng plus a float, where newLatLng takes the LatLng alone.
     */
    com.google.android.gms.dynamic.IObjectWrapper newLatLngZoom(final LatLng p0, final float p1) throws RemoteException;
    
    com.google.android.gms.dynamic.IObjectWrapper scrollBy(final float p0, final float p1) throws RemoteException;
    
    com.google.android.gms.dynamic.IObjectWrapper newLatLng(final LatLng p0) throws RemoteException;
    
    /**
     * Three ints follow the bounds here, where newLatLngBounds takes one; callers must keep the
     * order the signature gives.
     */
    com.google.android.gms.dynamic.IObjectWrapper newLatLngBoundsWithPadding(final LatLngBounds p0, final int p1, final int p2, final int p3) throws RemoteException;
    
    com.google.android.gms.dynamic.IObjectWrapper newLatLngBounds(final LatLngBounds p0, final int p1) throws RemoteException;
    
    com.google.android.gms.dynamic.IObjectWrapper zoomBy(final float p0) throws RemoteException;
    
    /**
     * Takes two ints after the float that zoomBy takes on its own.
     */
    com.google.android.gms.dynamic.IObjectWrapper zoomByAt(final float p0, final int p1, final int p2) throws RemoteException;
}
