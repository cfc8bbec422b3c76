package d.i.p;

import android.view.MenuItem;

/** Stand-in for the compat menu-item collapse listener: a(item) answers whether the action view may collapse. */
public interface e_2 {
	boolean a(MenuItem item);
}
