package d.b.k;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

/** Stand-in for the compat activity: a framework Activity whose toolbar serves as its action bar. */
public class l extends Activity {
	public void a(Toolbar toolbar) {
		setActionBar(toolbar);
	}

	public a l() {
		return new a(getActionBar());
	}
}
