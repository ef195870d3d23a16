package maps.internal;

import com.google.android.gms.dynamic.e_2;
import com.google.android.gms.maps.i_2;

/**
 * Receives the map delegate. Unlike its neighbours, it declares no RemoteException.
 */
public interface MapReadyListener extends e_2 {
    void onMapReady(i_2 iMapDelegate);
}
