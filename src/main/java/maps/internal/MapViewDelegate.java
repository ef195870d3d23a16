/*
 * Binder interface for a map hosted in a view. It has calls named after lifecycle steps, state
 * saved into and restored from Bundles, and a GoogleMapDelegate obtained from getMap or delivered
 * to a MapReadyCallback.
 */
package maps.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface MapViewDelegate extends IInterface
{
    /**
     * Only onCreate, onSaveInstanceState and onRestoreInstanceState carry a Bundle; the other
     * lifecycle-named calls take nothing.
     */
    void onCreate(final Bundle p0) throws RemoteException;
    
    void getMapAsync(final MapReadyCallback p0) throws RemoteException;
    
    void onSaveInstanceState(final Bundle p0) throws RemoteException;
    
    GoogleMapDelegate getMap() throws RemoteException;
    
    /**
     * Returns a IObjectWrapper value, not an Android View.
     */
    com.google.android.gms.dynamic.IObjectWrapper getView() throws RemoteException;
    
    void onRestoreInstanceState(final Bundle p0) throws RemoteException;
    
    void onDestroy() throws RemoteException;
    
    void onLowMemory() throws RemoteException;
    
    void onPause() throws RemoteException;
    
    void onResume() throws RemoteException;
    
    void onStop() throws RemoteException;
    
    void onStart() throws RemoteException;
    
    void onDestroyView() throws RemoteException;
}
