package b.e.b.a.i.d;

/** Stand-in for a request's callback: a(id, code, data) it was answered, a(id) it was replaced by a newer one. */
public interface w0 {
	void a(long requestId, int statusCode, Object data);

	void a(long requestId);
}
