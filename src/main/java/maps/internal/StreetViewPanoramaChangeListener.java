package maps.internal;

import android.os.IInterface;

/**
 * The binder listener IOnStreetViewPanoramaChangeListener that a setter here hands on. This
 * package holds no stub for it, so it declares no callback.
 */
public interface StreetViewPanoramaChangeListener extends IInterface {
}
