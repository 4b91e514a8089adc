/*
 * A client-side binder proxy that asks a remote service for an id string in a single transaction.
 * readId returns null on any failure instead of throwing, so callers must handle a missing id.
 */
package device.ids.Pgl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class IdServiceProxy implements IInterface {
    private final IBinder remote;

    public IdServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final String readId() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The interface token has to match the descriptor that the remote side checks, or the
            // call is rejected.
            data.writeInterfaceToken((String) com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0L, "", new byte[0]));
            this.remote.transact(3, data, reply, 0);
            // readException rethrows any exception the service wrote into the reply, and the catch
            // below turns it into null.
            reply.readException();
            return reply.readString();
        } catch (Throwable unused) {
            return null;
        } finally {
            // Both parcels go back to the pool on every path, the early returns included.
            data.recycle();
            reply.recycle();
        }
    }
}
