package d.i.i;

import android.content.Context;
import android.os.Process;

/** Stand-in for the compat context helper's permission check (0 when granted). */
public final class a {
	public static int a(Context context, String permission) {
		return context.checkPermission(permission, Process.myPid(), Process.myUid());
	}
}
