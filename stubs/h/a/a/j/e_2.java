package h.a.a.j;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/** Stand-in for the permission helper bound to its host activity: rationale check and permission request. */
public class e_2 {
	public Object a_4;

	public e_2(Object host) {
		a_4 = host;
	}

	public static e_2 a(Activity activity) {
		return new e_2(activity);
	}

	public Context a() {
		return (Activity) a_4;
	}

	public boolean a(String permission) {
		return ((Activity) a_4).shouldShowRequestPermissionRationale(permission);
	}

	public void a(String rationale, String ok, String cancel, int theme, final int requestCode,
			final String... permissions) {
		for (String permission : permissions) {
			if (a(permission)) {
				AlertDialog.Builder builder = theme > 0 ? new AlertDialog.Builder(a(), theme) : new AlertDialog.Builder(a());
				// Cancel here only closes the dialog, while the library's rationale dialog also
				// reports the permissions as denied to its callbacks.
				builder.setMessage(rationale).setCancelable(false).setNegativeButton(cancel, null)
						.setPositiveButton(ok, new DialogInterface.OnClickListener() {
							@Override public void onClick(DialogInterface dialog, int which) {
								((Activity) a_4).requestPermissions(permissions, requestCode);
							}
						}).show();
				return;
			}
		}
		((Activity) a_4).requestPermissions(permissions, requestCode);
	}
}
