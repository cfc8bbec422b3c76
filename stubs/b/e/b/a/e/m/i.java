package b.e.b.a.e.m;

/** Stand-in for a result callback: a(result) hears the result. */
public interface i {
	void a(h_2 result);
}
