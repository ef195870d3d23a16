/*
 * Receives circle-click binder transactions and passes the circle to the abstract onCircleClick.
 * The circle is obtained by giving the incoming strong binder to zzi.zzc.
 */
package maps.internal;

import com.google.android.gms.internal.maps.zzi;

public abstract class OnCircleClickListenerStub
        extends com.google.android.gms.internal.maps.zzb implements OnCircleClickListener {
    public OnCircleClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCircleClickListener");
    }

    // Dispatches an incoming binder transaction; code 1 carries the circle binder.
    @Override
    public final boolean dispatchTransaction(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
            throws android.os.RemoteException {
        // Any code other than 1 returns false without reading the parcel or writing a reply.
        if (code != 1) {
            return false;
        }
        onCircleClick(zzi.zzc(data.readStrongBinder()));
        reply.writeNoException();
        return true;
    }
}
