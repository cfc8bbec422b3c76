package h.a.a;

import java.util.List;

/** Stand-in for the permission helper's callbacks: a() hears the denied permissions, b() the granted ones. */
public interface c_2 {
	void a(int requestCode, List<String> perms);

	void b(int requestCode, List<String> perms);
}
