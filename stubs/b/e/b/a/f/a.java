package b.e.b.a.f;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** Stand-in for the object wrapper: a Binder that hands an object over within the process. */
public final class a extends Binder implements IInterface {
	public static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

	public final Object object;

	public a(Object object) {
		this.object = object;
		attachInterface(this, DESCRIPTOR);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}
}
