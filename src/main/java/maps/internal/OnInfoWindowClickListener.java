package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.b0_2;

/**
 * Binder callback. OnInfoWindowClickStub passes a marker read from a binder reference.
 */
public interface OnInfoWindowClickListener extends IInterface {
    void onInfoWindowClick(b0_2 marker) throws RemoteException;
}
