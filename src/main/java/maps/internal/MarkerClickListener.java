/*
 * Binder interface with one callback that gets a zzt and returns a boolean to its caller.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface MarkerClickListener extends IInterface
{
    boolean onMarkerClick(final com.google.android.gms.internal.maps.zzt p0) throws RemoteException;
}
