package b.e.b.a.d;

/** Stand-in for the media status: {@code f} player state (1 idle, 2 playing, 3 paused, 4 buffering), {@code g} idle reason, {@code m} loading item id, {@code s} playing an ad. */
public class i {
	public int f;
	public int g;
	public int m;
	public boolean s;
}
