/*
 * Binder interface for a remote factory. One member takes an IObjectWrapper and an int and returns
 * nothing. The others return delegates for views, fragments, street-view panoramas, camera updates
 * and bitmap descriptors, and every member can throw RemoteException.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.maps.zze;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.StreetViewPanoramaOptions;

public interface MapFactoryDelegate extends IInterface {
    StreetViewFragmentDelegate createMapFragmentDelegate(IObjectWrapper iObjectWrapper) throws RemoteException;

    /**
     * The create methods take the caller's object wrapped in IObjectWrapper, and two of them also
     * pass an options object with it.
     */
    MapViewDelegate createMapViewDelegate(IObjectWrapper iObjectWrapper, GoogleMapOptions googleMapOptions) throws RemoteException;

    MapFragmentDelegate2 createStreetViewPanoramaDelegate(IObjectWrapper iObjectWrapper, StreetViewPanoramaOptions streetViewPanoramaOptions) throws RemoteException;

    CameraUpdateFactoryDelegate getCameraUpdateFactoryDelegate() throws RemoteException;

    zze getBitmapDescriptorFactory() throws RemoteException;

    void initialize(IObjectWrapper iObjectWrapper, int onResume) throws RemoteException;

    MapFragmentDelegate wrapObject(IObjectWrapper iObjectWrapper) throws RemoteException;
}
