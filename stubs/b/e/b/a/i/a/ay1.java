package b.e.b.a.i.a;

import android.content.Context;

import b.e.b.a.a.q.c_2;

/** Stand-in for the ads start-up, a service that is not rebuilt: a() is the one instance, a(context, appId, listener) starts nothing. */
public class ay1 {
	private static final ay1 INSTANCE = new ay1();

	public static ay1 a() {
		return INSTANCE;
	}

	public void a(Context context, String appId, c_2 listener) {
	}
}
