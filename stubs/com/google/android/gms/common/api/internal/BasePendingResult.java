package com.google.android.gms.common.api.internal;

import b.e.b.a.e.m.e_2;
import b.e.b.a.e.m.f_2;
import b.e.b.a.e.m.h_2;
import b.e.b.a.e.m.i;

import com.google.android.gms.common.api.Status;

/** Stand-in for a pending result: a(result) sets it once, a(Status) makes the failed result, a(callback) hears it. */
public abstract class BasePendingResult<R extends h_2> implements f_2<R> {
	private R result;
	private i callback;

	public BasePendingResult(e_2 apiClient) {
	}

	public final void a(R r) {
		if (result != null) {
			throw new IllegalStateException("Result already set");
		}
		result = r;
		if (callback != null) {
			callback.a(r);
		}
	}

	public abstract R a(Status status);

	@Override
	public final void a(i resultCallback) {
		callback = resultCallback;
		if (result != null) {
			callback.a(result);
		}
	}
}
