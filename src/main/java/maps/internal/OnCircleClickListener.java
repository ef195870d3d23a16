package maps.internal;

/**
 * Single-callback interface; the clicked circle is passed in as a p_2.
 */
public interface OnCircleClickListener extends android.os.IInterface {
    void onCircleClick(com.google.android.gms.internal.maps.p_2 circle)
            throws android.os.RemoteException;
}
