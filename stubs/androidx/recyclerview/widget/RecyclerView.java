/*
 * Unlike the library, this class reuses holders by slot and rebinds every visible row on each
 * fill, creates every row with view type 0, and has no fling, animations or item ids.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Stand-in for the compat list view: a ViewGroup that, at layout, creates and binds its adapter's rows stacked
 * from the layout manager's first position (less the pixels scrolled past it) down to its bottom, scrolls them
 * with a vertical drag, and hands touches to its item-touch listeners.
 */
public class RecyclerView extends ViewGroup {
	private Adapter adapter;
	private LayoutManager layout;
	private final ArrayList<ViewHolder> holders = new ArrayList<>();
	private final ArrayList<OnItemTouchListener> touchListeners = new ArrayList<>();
	private OnItemTouchListener active;
	private ViewHolder scratch;
	private boolean dirty, dragging;
	private float downY, lastY;
	int first, offset;

	public RecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setLayoutManager(LayoutManager layout) {
		this.layout = layout;
		layout.view = this;
		rebind();
	}

	public LayoutManager getLayoutManager() {
		return layout;
	}

	public void setAdapter(Adapter adapter) {
		if (this.adapter != null) {
			this.adapter.a_4.views.remove(this);
		}
		this.adapter = adapter;
		// A null adapter throws here, whereas the library accepts one.
		adapter.a_4.views.add(this);
		holders.clear();
		scratch = null;
		rebind();
	}

	public void a(OnItemTouchListener listener) {
		touchListeners.add(listener);
	}

	public int e(View child) {
		int index = indexOfChild(child);
		return index < 0 ? -1 : first + index;
	}

	public View findChildViewUnder(float x, float y) {
		for (int i = getChildCount() - 1; i >= 0; i--) {
			View child = getChildAt(i);
			if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
				return child;
			}
		}
		return null;
	}

	private void rebind() {
		dirty = true;
		requestLayout();
	}

	@Override protected void onMeasure(int widthSpec, int heightSpec) {
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec),
				getDefaultSize(getSuggestedMinimumHeight(), heightSpec));
	}

	@Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
		if (changed || dirty) {
			fill();
		}
		int y = getPaddingTop() - offset;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			measureRow(child);
			child.layout(getPaddingLeft(), y, getPaddingLeft() + child.getMeasuredWidth(), y + child.getMeasuredHeight());
			y += child.getMeasuredHeight();
		}
	}

	@SuppressWarnings("unchecked")
	private void fill() {
		dirty = false;
		removeAllViewsInLayout();
		if (adapter == null || layout == null) {
			return;
		}
		int count = adapter.getItemCount();
		first = Math.max(0, Math.min(layout.first, count - 1));
		offset = layout.offset;
		while (offset < 0 && first > 0) {
			offset += height(--first);
		}
		while (offset > 0 && first < count - 1 && offset >= height(first)) {
			offset -= height(first++);
		}
		offset = Math.max(0, offset);
		layout.first = first;
		layout.offset = offset;
		int y = getPaddingTop() - offset;
		for (int p = first, i = 0; p < count && y < getHeight() - getPaddingBottom(); p++, i++) {
			if (i == holders.size()) {
				// The library passes each position's view type here, but this class always passes
				// 0.
				holders.add(adapter.onCreateViewHolder(this, 0));
			}
			View row = holders.get(i).itemView;
			adapter.onBindViewHolder(holders.get(i), p);
			LayoutParams params = row.getLayoutParams();
			addViewInLayout(row, -1, params != null ? params : generateDefaultLayoutParams(), true);
			measureRow(row);
			y += row.getMeasuredHeight();
		}
		if (y < getHeight() - getPaddingBottom() && (first > 0 || offset > 0)) {
			// Scrolled past the last row: pull the rows down so that it ends at the bottom.
			layout.offset -= getHeight() - getPaddingBottom() - y;
			fill();
		}
	}

	@SuppressWarnings("unchecked")
	private int height(int position) {
		if (scratch == null) {
			scratch = adapter.onCreateViewHolder(this, 0);
		}
		adapter.onBindViewHolder(scratch, position);
		if (scratch.itemView.getLayoutParams() == null) {
			scratch.itemView.setLayoutParams(generateDefaultLayoutParams());
		}
		measureRow(scratch.itemView);
		return scratch.itemView.getMeasuredHeight();
	}

	private void measureRow(View row) {
		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		row.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), 0, row.getLayoutParams().width),
				getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, row.getLayoutParams().height));
	}

	@Override public boolean onInterceptTouchEvent(MotionEvent e) {
		if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
			active = null;
		}
		return dispatchItemTouch(e);
	}

	@Override public boolean onTouchEvent(MotionEvent e) {
		if (active != null || e.getActionMasked() != MotionEvent.ACTION_DOWN) {
			dispatchItemTouch(e);
		}
		if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downY = lastY = e.getY();
			dragging = false;
		} else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && layout != null) {
			dragging |= Math.abs(e.getY() - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
			if (dragging) {
				int dy = Math.round(lastY - e.getY());
				layout.offset += dy;
				lastY -= dy;
				rebind();
			}
		}
		return true;
	}

	private boolean dispatchItemTouch(MotionEvent e) {
		if (active != null) {
			active.onTouchEvent(this, e);
			if (e.getActionMasked() == MotionEvent.ACTION_UP || e.getActionMasked() == MotionEvent.ACTION_CANCEL) {
				active = null;
			}
			return true;
		}
		for (OnItemTouchListener listener : touchListeners) {
			if (listener.onInterceptTouchEvent(this, e)) {
				active = listener;
				return true;
			}
		}
		return false;
	}

	@Override public void requestDisallowInterceptTouchEvent(boolean disallow) {
		for (OnItemTouchListener listener : touchListeners) {
			listener.onRequestDisallowInterceptTouchEvent(disallow);
		}
		super.requestDisallowInterceptTouchEvent(disallow);
	}

	public static abstract class Adapter<VH extends ViewHolder> {
		public final DataObservable a_4 = new DataObservable();

		public abstract int getItemCount();

		public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

		public abstract void onBindViewHolder(VH holder, int position);

		public long getItemId(int position) {
			return -1;
		}

		public final void notifyDataSetChanged() {
			a_4.a();
		}
	}

	/** The lists that show an adapter; a() has them bind its rows again. */
	public static class DataObservable {
		private final ArrayList<RecyclerView> views = new ArrayList<>();

		public void a() {
			for (RecyclerView view : views) {
				view.rebind();
			}
		}
	}

	public static abstract class ViewHolder {
		public final View itemView;

		public ViewHolder(View itemView) {
			this.itemView = itemView;
		}
	}

	public interface OnItemTouchListener {
		boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);

		void onTouchEvent(RecyclerView rv, MotionEvent e);

		void onRequestDisallowInterceptTouchEvent(boolean disallow);
	}

	public static abstract class LayoutManager {
		RecyclerView view;
		int first, offset;

		public void j(int position) {
			first = position;
			offset = 0;
			if (view != null) {
				view.rebind();
			}
		}
	}
}
