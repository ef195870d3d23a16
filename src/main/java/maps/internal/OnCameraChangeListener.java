package maps.internal;

import android.os.IInterface;

/**
 * The binder listener IOnCameraChangeListener that a setter here hands on. This package holds no
 * stub for it, so it declares no callback.
 */
public interface OnCameraChangeListener extends IInterface {
}
