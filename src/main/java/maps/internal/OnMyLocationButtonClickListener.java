/*
 * One remote callback whose boolean result is sent back to the caller.
 */
package maps.internal;

public interface OnMyLocationButtonClickListener extends android.os.IInterface {
    boolean onMyLocationButtonClick()
            throws android.os.RemoteException;
}
