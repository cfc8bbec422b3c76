package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import b.e.b.a.a.d_2;

/** Stand-in for the banner ad view, a service that is not rebuilt: an empty frame where a(request) loads nothing. */
public class AdView extends FrameLayout {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void a(d_2 request) {
	}
}
