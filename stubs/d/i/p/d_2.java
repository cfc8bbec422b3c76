package d.i.p;

import android.view.MenuItem;

/** Stand-in for the compat menu-item expand listener wrapper: expanding is allowed, collapsing is left to e_2. */
public class d_2 implements MenuItem.OnActionExpandListener {
	private final e_2 listener;

	public d_2(e_2 listener) {
		this.listener = listener;
	}

	@Override public boolean onMenuItemActionExpand(MenuItem item) {
		return true;
	}

	@Override public boolean onMenuItemActionCollapse(MenuItem item) {
		return listener.a(item);
	}
}
