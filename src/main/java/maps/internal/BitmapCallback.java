package maps.internal;

import android.graphics.Bitmap;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Two delivery forms: a Bitmap directly or a IObjectWrapper value.
 */
public interface BitmapCallback extends IInterface
{
    void onBitmap(final Bitmap p0) throws RemoteException;
    
    void onSnapshotReady(final com.google.android.gms.dynamic.IObjectWrapper p0) throws RemoteException;
}
