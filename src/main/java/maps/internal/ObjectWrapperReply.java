package maps.internal;

import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Reads the IObjectWrapper that a proxy's reply parcel carries, then recycles the parcel.
 */
final class ObjectWrapperReply {
    private ObjectWrapperReply() {
    }

    static IObjectWrapper read(Parcel reply) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }
}
