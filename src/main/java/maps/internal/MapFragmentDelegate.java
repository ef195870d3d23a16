/*
 * Binder interface a map fragment is driven through. onInflate receives an IObjectWrapper,
 * GoogleMapOptions and a Bundle, and onCreateView takes two IObjectWrappers and a Bundle and
 * returns another IObjectWrapper. The map comes either directly from getMap or through the
 * MapReadyCallback given to getMapAsync.
 */
package maps.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

public interface MapFragmentDelegate extends IInterface
{
    void onInflate(final com.google.android.gms.dynamic.IObjectWrapper p0, final GoogleMapOptions p1, final Bundle p2) throws RemoteException;
    
    void onCreate(final Bundle p0) throws RemoteException;
    
    void getMapAsync(final MapReadyCallback p0) throws RemoteException;
    
    void onSaveInstanceState(final Bundle p0) throws RemoteException;
    
    boolean isReady() throws RemoteException;
    
    /**
     * Returns the delegate directly; getMapAsync instead delivers one through MapReadyCallback,
     * whose stub may wrap a remote binder in GoogleMapDelegateProxy.
     */
    GoogleMapDelegate getMap() throws RemoteException;
    
    com.google.android.gms.dynamic.IObjectWrapper onCreateView(final com.google.android.gms.dynamic.IObjectWrapper p0, final com.google.android.gms.dynamic.IObjectWrapper p1, final Bundle p2) throws RemoteException;
    
    void onRestoreInstanceState(final Bundle p0) throws RemoteException;
    
    /**
     * Takes no Bundle, unlike onCreate.
     */
    void onActivityCreated() throws RemoteException;
    
    void onDestroy() throws RemoteException;
    
    void onLowMemory() throws RemoteException;
    
    void onPause() throws RemoteException;
    
    void onResume() throws RemoteException;
    
    void onStop() throws RemoteException;
    
    void onStart() throws RemoteException;
    
    void onDestroyView() throws RemoteException;
}
