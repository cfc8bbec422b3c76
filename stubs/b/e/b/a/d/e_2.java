package b.e.b.a.d;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for the cast API: e_3 a message callback, b_2.a sets (a(client, namespace, callback)) and removes (a(client, namespace)) the callback of a namespace. */
public class e_2 {
	public interface e_3 {
	}

	public interface b_2 {
		class a implements b_2 {
			private final Map<String, e_3> callbacks = new HashMap<>();

			public void a(b.e.b.a.e.m.e_2 client, String namespace, e_3 callback) throws IOException {
				callbacks.put(namespace, callback);
			}

			public void a(b.e.b.a.e.m.e_2 client, String namespace) throws IOException {
				callbacks.remove(namespace);
			}
		}
	}
}
