package b.e.b.a.e.m;

/** Stand-in for a pending result: a(callback) hands its result to the callback once it is set. */
public interface f_2<R extends h_2> {
	void a(i callback);
}
