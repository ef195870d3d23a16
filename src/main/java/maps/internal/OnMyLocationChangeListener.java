/*
 * One remote callback that receives the new location wrapped in an IObjectWrapper.
 */
package maps.internal;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface OnMyLocationChangeListener extends android.os.IInterface {
    void onMyLocationChange(IObjectWrapper location)
            throws android.os.RemoteException;
}
