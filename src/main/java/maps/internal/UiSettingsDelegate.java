/*
 * Declares a remote boolean switch for each map UI control and gesture, plus an all-gestures
 * switch. Every call may throw RemoteException. All setters except setZoomGesturesEnabled have an
 * isX query that reads the value back.
 */
package maps.internal;

public interface UiSettingsDelegate extends android.os.IInterface {
    void setCompassEnabled(boolean enabled)
            throws android.os.RemoteException;

    void setRotateGesturesEnabled(boolean enabled)
            throws android.os.RemoteException;

    boolean isCompassEnabled()
            throws android.os.RemoteException;

    void setTiltGesturesEnabled(boolean enabled)
            throws android.os.RemoteException;

    boolean isRotateGesturesEnabled()
            throws android.os.RemoteException;

    void setScrollGesturesEnabled(boolean enabled)
            throws android.os.RemoteException;

    void setZoomControlsEnabled(boolean enabled)
            throws android.os.RemoteException;

    void setMapToolbarEnabled(boolean enabled)
            throws android.os.RemoteException;

    boolean isScrollGesturesEnabled()
            throws android.os.RemoteException;

    boolean isZoomControlsEnabled()
            throws android.os.RemoteException;

    void setMyLocationButtonEnabled(boolean enabled)
            throws android.os.RemoteException;

    boolean isMyLocationButtonEnabled()
            throws android.os.RemoteException;

    void setIndoorLevelPickerEnabled(boolean enabled)
            throws android.os.RemoteException;

    /**
     * This switch is separate from the per-gesture setters and has its own query,
     * isAllGesturesEnabled.
     */
    void setAllGesturesEnabled(boolean enabled)
            throws android.os.RemoteException;

    /**
     * This setter has no matching query in this interface, unlike every other setter here.
     */
    void setZoomGesturesEnabled(boolean enabled)
            throws android.os.RemoteException;

    boolean isTiltGesturesEnabled()
            throws android.os.RemoteException;

    boolean isAllGesturesEnabled()
            throws android.os.RemoteException;

    boolean isIndoorLevelPickerEnabled()
            throws android.os.RemoteException;

    boolean isMapToolbarEnabled()
            throws android.os.RemoteException;

    /**
     * Traffic is the only overlay-style layer switch in this interface, and its query is declared
     * before its setter.
     */
    boolean isTrafficEnabled()
            throws android.os.RemoteException;

    void setTrafficEnabled(boolean enabled)
            throws android.os.RemoteException;
}
