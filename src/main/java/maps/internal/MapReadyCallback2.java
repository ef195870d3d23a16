package maps.internal;

public interface MapReadyCallback2 extends com.google.android.gms.dynamic.e_2 {
    /**
     * Receives the ready map; unlike the binder listeners here, it declares no RemoteException.
     */
    void onMapReady(com.google.android.gms.maps.h_2 googleMap);
}
