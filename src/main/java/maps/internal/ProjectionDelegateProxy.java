/*
 * Sending side of ProjectionDelegate. Each method takes a request parcel from zza(), writes its
 * argument if it has one, passes it with a code to zza(code, data) and reads the result from the
 * parcel that returns. fromScreenLocation uses code 1, toScreenLocation code 2 and
 * getVisibleRegion code 3.
 */
package maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public final class ProjectionDelegateProxy extends com.google.android.gms.internal.maps.zza implements ProjectionDelegate
{
    public ProjectionDelegateProxy(final IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.IProjectionDelegate");
    }

    @Override
    public final com.google.android.gms.dynamic.IObjectWrapper toScreenLocation(final LatLng latLng) throws RemoteException {
        final Parcel data = this.zza();
        com.google.android.gms.internal.maps.zzc.zza(data, latLng);
        // The reply parcel is handed to ObjectWrapperReply.read here, instead of being read and
        // recycled in this method.
        return ObjectWrapperReply.read(this.zza(2, data));
    }

    @Override
    public final LatLng fromScreenLocation(final com.google.android.gms.dynamic.IObjectWrapper wrapper) throws RemoteException {
        final Parcel data = this.zza();
        com.google.android.gms.internal.maps.zzc.zza(data, wrapper);
        final Parcel reply = this.zza(1, data);
        final LatLng latLng = com.google.android.gms.internal.maps.zzc.zza(reply, LatLng.CREATOR);
        // Parcel.recycle returns the reply to the pool; the LatLng built by CREATOR is a separate
        // object, so it stays valid afterwards.
        reply.recycle();
        return latLng;
    }

    @Override
    public final com.google.android.gms.maps.model.VisibleRegion getVisibleRegion() throws RemoteException {
        // No argument is written, so the fresh request parcel from zza() goes out as it is with
        // code 3.
        final Parcel reply = this.zza(3, this.zza());
        final com.google.android.gms.maps.model.VisibleRegion visibleRegion = com.google.android.gms.internal.maps.zzc.zza(reply,
                com.google.android.gms.maps.model.VisibleRegion.CREATOR);
        reply.recycle();
        return visibleRegion;
    }
}
