package b.e.b.a.i.d;

import android.graphics.Bitmap;

/** Stand-in for the callback that hears a fetched bitmap. */
public interface c_2 {
	void a(Bitmap bitmap);
}
