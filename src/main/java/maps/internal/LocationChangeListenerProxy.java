package maps.internal;

import android.os.IBinder;

/**
 * Proxy for a remote IOnLocationChangeListener, handed to LocationSourceDelegate.activate.
 */
public final class LocationChangeListenerProxy extends com.google.android.gms.internal.maps.zza implements LocationChangeListener
{
    public LocationChangeListenerProxy(final IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.IOnLocationChangeListener");
    }
}
