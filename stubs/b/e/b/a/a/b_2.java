package b.e.b.a.a;

/** Stand-in for the ad listener: closed a(), failed a(code), left the app c(), opened d(), clicked e(), loaded k(); all empty. */
public abstract class b_2 {
	public void a() {
	}

	public void a(int errorCode) {
	}

	public void c() {
	}

	public void d() {
	}

	public void e() {
	}

	public void k() {
	}
}
