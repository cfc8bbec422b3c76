package b.e.b.a.i.d;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for a Handler on the given looper. */
public class a1 extends Handler {
	public a1(Looper looper) {
		super(looper);
	}
}
