/*
 * Extends LifecycleDelegate with one onMapReady callback that takes an OnMapReadyCallback.
 */
package maps.internal;

public interface MapReadyCallback2 extends com.google.android.gms.dynamic.LifecycleDelegate {
    void onMapReady(com.google.android.gms.maps.OnMapReadyCallback googleMap);
}
