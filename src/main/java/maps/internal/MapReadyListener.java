/*
 * Lifecycle delegate that also accepts a street-view panorama ready callback through onMapReady.
 */
package maps.internal;

import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback;

public interface MapReadyListener extends LifecycleDelegate {
    void onMapReady(OnStreetViewPanoramaReadyCallback iMapDelegate);
}
