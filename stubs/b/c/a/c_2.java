package b.c.a;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Stand-in for the image loader's entry: c(context) gives a loader whose a(path) starts a request for a video's frame. */
public class c_2 {
	private final Context context;

	private c_2(Context context) {
		this.context = context;
	}

	public static c_2 c(Context context) {
		return new c_2(context);
	}

	public j<Drawable> a(String path) {
		return new j<>(context, path);
	}
}
