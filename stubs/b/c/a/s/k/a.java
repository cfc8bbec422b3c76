package b.c.a.s.k;

/** Stand-in for the image loader's cross-fade factory: a duration in ms and whether the placeholder fades out. */
public class a {
	public final int duration;
	public final boolean crossFade;

	public a(int duration, boolean crossFade) {
		this.duration = duration;
		this.crossFade = crossFade;
	}
}
