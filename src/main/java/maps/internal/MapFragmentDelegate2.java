/*
 * Declares the remote calls a map fragment host makes: lifecycle callbacks, state save, the view
 * as an IObjectWrapper, and panorama access. Each method declares RemoteException because the
 * interface extends IInterface and is meant to be called across a binder.
 */
package maps.internal;

import android.os.Bundle;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface MapFragmentDelegate2 extends android.os.IInterface {
    void onCreate(Bundle savedInstanceState)
            throws android.os.RemoteException;

    void onSaveInstanceState(Bundle outState)
            throws android.os.RemoteException;

    StreetViewPanoramaDelegate getStreetViewPanorama()
            throws android.os.RemoteException;

    IObjectWrapper getView()
            throws android.os.RemoteException;

    /**
     * Takes a StreetViewPanoramaReadyCallback, the same callback type that
     * StreetViewFragmentDelegate.getMapAsync accepts.
     */
    void getMapAsync(StreetViewPanoramaReadyCallback callback)
            throws android.os.RemoteException;

    void onDestroy()
            throws android.os.RemoteException;

    void onLowMemory()
            throws android.os.RemoteException;

    void onPause()
            throws android.os.RemoteException;

    void onResume()
            throws android.os.RemoteException;

    void onStop()
            throws android.os.RemoteException;

    void onStart()
            throws android.os.RemoteException;
}
