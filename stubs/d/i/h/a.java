package d.i.h;

import android.app.Activity;

/** Stand-in for the compat activity helper's permission request. */
public final class a {
	public static void a(Activity activity, String[] permissions, int requestCode) {
		activity.requestPermissions(permissions, requestCode);
	}
}
