package b.b.a.a;

import android.os.IBinder;
import android.os.Parcel;

/** Stand-in for the reply helper that reads an object wrapper's binder from a call's reply and recycles the reply. */
public final class a {
	public static b.e.b.a.f.a a(Parcel reply) {
		IBinder binder = reply.readStrongBinder();
		reply.recycle();
		return binder == null ? null : (b.e.b.a.f.a) binder.queryLocalInterface(b.e.b.a.f.a.DESCRIPTOR);
	}
}
