package b.e.b.a.e.m;

import b.e.b.a.i.d.s;
import b.e.b.a.i.d.x;

/** Stand-in for the connected API client: a(request) runs the request with its cast client. */
public class e_2 {
	private final x client = new x();

	public void a(s request) {
		request.a(client);
	}
}
