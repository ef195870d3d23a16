package maps.internal;

/**
 * Single-callback interface; the clicked overlay is passed in as an s_2.
 */
public interface OnGroundOverlayClickListener extends android.os.IInterface {
    void onGroundOverlayClick(com.google.android.gms.internal.maps.s_2 overlay)
            throws android.os.RemoteException;
}
