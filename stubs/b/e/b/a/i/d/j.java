package b.e.b.a.i.d;

/** Stand-in for the media status listener: a() a request went out, b() the status changed. */
public interface j {
	void a();

	void b();
}
