package d.b.k;

import android.app.ActionBar;

/** Stand-in for the compat action bar, over the framework's ActionBar. */
public class a {
	public final ActionBar bar;

	public a(ActionBar bar) {
		this.bar = bar;
	}

	public void e(boolean homeAsUp) {
		bar.setDisplayHomeAsUpEnabled(homeAsUp);
	}

	public void c(boolean showHome) {
		bar.setDisplayShowHomeEnabled(showHome);
	}

	public void d(boolean showTitle) {
		bar.setDisplayShowTitleEnabled(showTitle);
	}

	public void a(int upIcon) {
		bar.setHomeAsUpIndicator(upIcon);
	}
}
