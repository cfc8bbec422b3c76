package com.google.android.gms.common.api;

import android.app.PendingIntent;

import b.e.b.a.e.m.h_2;

/** Stand-in for the API status: a result whose code {@code c} is 0 (or below) on success. */
public final class Status implements h_2 {
	public final int c;

	public Status(int code) {
		c = code;
	}

	public Status(int version, int code, String message, PendingIntent resolution) {
		c = code;
	}

	public boolean f() {
		return c <= 0;
	}

	@Override
	public Status a() {
		return this;
	}
}
