/*
 * Binder interface with one callback taking a LatLng, which the matching stub reads from the
 * parcel.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public interface OnMapLongClickListener extends IInterface
{
    void onMapLongClick(final LatLng p0) throws RemoteException;
}
