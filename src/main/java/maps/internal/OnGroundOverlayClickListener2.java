/*
 * Binder callback with one method, invoked with a zzw value on a ground overlay click.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zzw;

public interface OnGroundOverlayClickListener2 extends IInterface {
    void onGroundOverlayClick(zzw groundOverlay) throws RemoteException;
}
