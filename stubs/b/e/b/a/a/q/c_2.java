package b.e.b.a.a.q;

/** Stand-in for the ads start-up listener: a(status) hears the start-up is done. */
public interface c_2 {
	void a(b_2 status);
}
