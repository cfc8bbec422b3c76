package b.e.b.a.i.d;

/** Stand-in for a request tracker: holds the one pending request of its kind until it is answered or replaced. */
public class x0 {
	private long id;
	private w0 callback;

	public void a(long requestId, w0 requestCallback) {
		if (callback != null) {
			callback.a(id);
		}
		id = requestId;
		callback = requestCallback;
	}

	public void a(long requestId, int statusCode, Object data) {
		if (callback != null && id == requestId) {
			w0 answered = callback;
			callback = null;
			answered.a(requestId, statusCode, data);
		}
	}

	public void a() {
		callback = null;
	}
}
