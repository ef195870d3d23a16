package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.t_2;

/**
 * Binder callback. OnPoiClickStub passes the value decoded with t_2.CREATOR.
 */
public interface OnPoiClickListener extends IInterface {
    void onPoiClick(t_2 pointOfInterest) throws RemoteException;
}
