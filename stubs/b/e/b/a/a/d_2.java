package b.e.b.a.a;

/** Stand-in for the ad request, built by d_2.a; its field a holds the settings it was built from (none). */
public class d_2 {
	public final a a;

	private d_2(a settings) {
		a = settings;
	}

	public static class a {
		public d_2 a() {
			return new d_2(this);
		}
	}
}
