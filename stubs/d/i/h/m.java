package d.i.h;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.ArrayList;

/** Stand-in for the task stack builder: b holds the stack's intents, c_4 its context. */
public final class m {
	public final ArrayList<Intent> b = new ArrayList<>();
	public final Context c_4;

	public m(Context context) {
		c_4 = context;
	}

	/** Adds the parent activities of the component, as its manifest's parentActivityName chain names them, eldest first. */
	public void a(ComponentName component) {
		int at = b.size();
		try {
			for (ComponentName child = component; ; ) {
				String parent = c_4.getPackageManager().getActivityInfo(child, 0).parentActivityName;
				if (parent == null) {
					return;
				}
				child = new ComponentName(child.getPackageName(), parent);
				b.add(at, new Intent().setComponent(child));
			}
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
