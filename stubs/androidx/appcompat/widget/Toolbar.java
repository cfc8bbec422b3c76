package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for the compat toolbar, over the framework's Toolbar; a(start, top, end, bottom) sets the title margins. */
public class Toolbar extends android.widget.Toolbar {
	public Toolbar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void a(int start, int top, int end, int bottom) {
		setTitleMargin(start, top, end, bottom);
	}
}
