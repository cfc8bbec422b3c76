package androidx.fragment.app;

import android.content.Intent;

/** Stand-in for the compat fragment, over the framework's Fragment; a(intent, code) starts an activity for a result. */
public class Fragment extends android.app.Fragment {
	public void a(Intent intent, int requestCode) {
		startActivityForResult(intent, requestCode);
	}
}
