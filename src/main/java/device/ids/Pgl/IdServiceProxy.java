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
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken((String) com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0L, "", new byte[0]));
            this.remote.transact(3, obtain, obtain2, 0);
            obtain2.readException();
            return obtain2.readString();
        } catch (Throwable unused) {
            return null;
        } finally {
            obtain.recycle();
            obtain2.recycle();
        }
    }
}
