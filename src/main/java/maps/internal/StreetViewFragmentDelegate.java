/*
 * Declares the remote calls of a Street View fragment: lifecycle calls, inflation with
 * StreetViewPanoramaOptions, view creation, a readiness check and access to the panorama delegate.
 * Inflaters, containers and views cross as IObjectWrapper values, and every call can throw
 * RemoteException.
 */
package maps.internal;

import android.os.Bundle;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.StreetViewPanoramaOptions;

public interface StreetViewFragmentDelegate extends android.os.IInterface {
    void onCreate(Bundle savedInstanceState)
            throws android.os.RemoteException;

    void onSaveInstanceState(Bundle outState)
            throws android.os.RemoteException;

    boolean isReady()
            throws android.os.RemoteException;

    /**
     * The inflater, the container and the returned view are all passed as IObjectWrapper, not as
     * Android view types.
     */
    IObjectWrapper onCreateView(IObjectWrapper inflater,
                                        IObjectWrapper container,
                                        Bundle savedInstanceState)
            throws android.os.RemoteException;

    /**
     * Returns a StreetViewPanoramaDelegate; its proxy in this package sends each call as a
     * numbered transaction.
     */
    StreetViewPanoramaDelegate getStreetViewPanorama()
            throws android.os.RemoteException;

    void onStart()
            throws android.os.RemoteException;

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

    void onInflate(IObjectWrapper inflater,
                                          StreetViewPanoramaOptions options,
                                          Bundle savedInstanceState)
            throws android.os.RemoteException;

    void onStop()
            throws android.os.RemoteException;

    void onResumeFragments()
            throws android.os.RemoteException;
}
