package com.google.android.gms.cast;

/** Stand-in for the media description: {@code c} stream type (2 live), {@code f} duration in ms. */
public class MediaInfo {
	public int c;
	public long f;
}
