package androidx.recyclerview.widget;

/** Stand-in for the compat linear layout manager (vertical, top to bottom); P() is the first visible position. */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
	public static final int VERTICAL = 1;

	public LinearLayoutManager(int orientation, boolean reverseLayout) {
	}

	public int P() {
		return view != null && view.getChildCount() > 0 ? view.first : -1;
	}
}
