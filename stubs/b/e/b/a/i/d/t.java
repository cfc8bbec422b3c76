package b.e.b.a.i.d;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for a channel to the receiver: {@code b_4} its namespace, {@code c} its listener, {@code d_4} its request trackers; a() drops the pending requests. */
public class t {
	public final String b_4;
	public v0 c;
	public final List<x0> d_4 = new ArrayList<>();

	public t(String namespace) {
		b_4 = namespace;
	}

	public void a() {
		for (x0 tracker : d_4) {
			tracker.a();
		}
	}
}
