package maps.internal;

/**
 * Single-callback interface; the clicked circle is passed in as a zzh.
 */
public interface OnCircleClickListener extends android.os.IInterface {
    void onCircleClick(com.google.android.gms.internal.maps.zzh circle)
            throws android.os.RemoteException;
}
