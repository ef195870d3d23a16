package maps.internal;

/**
 * Single-callback interface; the clicked overlay is passed in as an zzk.
 */
public interface OnGroundOverlayClickListener extends android.os.IInterface {
    void onGroundOverlayClick(com.google.android.gms.internal.maps.zzk overlay)
            throws android.os.RemoteException;
}
