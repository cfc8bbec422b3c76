package b.e.b.a.i.d;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Stand-in for the Binder stub base: checks the interface token of a call and hands it to a(code, data, reply, flags). */
public abstract class o extends Binder implements IInterface {
	public o(String descriptor) {
		attachInterface(this, descriptor);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		if (code > LAST_CALL_TRANSACTION) {
			return super.onTransact(code, data, reply, flags);
		}
		data.enforceInterface(getInterfaceDescriptor());
		return a(code, data, reply, flags);
	}

	public abstract boolean a(int code, Parcel data, Parcel reply, int flags) throws RemoteException;
}
