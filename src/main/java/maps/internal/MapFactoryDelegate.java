package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.d_2;
import com.google.android.gms.internal.maps.m_2;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.StreetViewPanoramaOptions;

/**
 * Binder factory interface. Every method, including the plain getters, declares RemoteException,
 * so callers must handle a failing remote side even when only fetching a factory.
 */
public interface MapFactoryDelegate extends IInterface {
    StreetViewFragmentDelegate createMapFragmentDelegate(d_2 iObjectWrapper) throws RemoteException;

    MapViewDelegate createMapViewDelegate(d_2 iObjectWrapper, GoogleMapOptions googleMapOptions) throws RemoteException;

    MapFragmentDelegate2 createStreetViewPanoramaDelegate(d_2 iObjectWrapper, StreetViewPanoramaOptions streetViewPanoramaOptions) throws RemoteException;

    CameraUpdateFactoryDelegate getCameraUpdateFactoryDelegate() throws RemoteException;

    m_2 getBitmapDescriptorFactory() throws RemoteException;

    void initialize(d_2 iObjectWrapper, int onResume) throws RemoteException;

    MapFragmentDelegate wrapObject(d_2 iObjectWrapper) throws RemoteException;
}
