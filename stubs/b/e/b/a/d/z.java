package b.e.b.a.d;

import com.google.android.gms.cast.MediaInfo;

/** Stand-in for the load request data: {@code a} the media to load. */
public class z {
	public final MediaInfo a;

	public z(MediaInfo media) {
		a = media;
	}
}
