/*
 * Binder interface for a location source with two calls, activate, which takes a
 * LocationChangeListener, and deactivate. It also has a nested abstract stub that turns incoming
 * transactions into those calls for a subclass to implement.
 */
package maps.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface LocationSourceDelegate extends IInterface
{
    void deactivate() throws RemoteException;
    
    void activate(final LocationChangeListener p0) throws RemoteException;
    
    public abstract static class LocationSourceDelegateStub extends com.google.android.gms.internal.maps.zzb implements LocationSourceDelegate
    {
        public LocationSourceDelegateStub() {
            super("com.google.android.gms.maps.internal.ILocationSourceDelegate");
        }

        // Code 1 activates with the listener read from the parcel, code 2 deactivates.
        @Override
        public final boolean dispatchTransaction(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
            if (code != 1) {
                if (code != 2) {
                    return false;
                }
                this.deactivate();
            }
            else {
                // A null binder in the parcel is passed on as a null listener, so activate must
                // accept null.
                final IBinder strongBinder = data.readStrongBinder();
                LocationChangeListener listener;
                if (strongBinder == null) {
                    listener = null;
                }
                else {
                    // If the binder lives in this process and its local interface is a
                    // LocationChangeListener, that object is used directly; otherwise calls go
                    // back over the binder through LocationChangeListenerProxy.
                    final IInterface queryLocalInterface = strongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IOnLocationChangeListener");
                    if (queryLocalInterface instanceof LocationChangeListener) {
                        listener = (LocationChangeListener)queryLocalInterface;
                    }
                    else {
                        listener = new LocationChangeListenerProxy(strongBinder);
                    }
                }
                this.activate(listener);
            }
            // Both handled codes reach this line, so each success writes the no-exception header
            // with no result after it.
            reply.writeNoException();
            return true;
        }
    }
}
