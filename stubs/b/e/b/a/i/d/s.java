package b.e.b.a.i.d;

import com.google.android.gms.common.api.internal.BasePendingResult;

/** Stand-in for a request of the cast API: a pending result that a(client) runs. */
public abstract class s<R extends b.e.b.a.e.m.h_2> extends BasePendingResult<R> {
	public s(b.e.b.a.e.m.e_2 apiClient) {
		super(apiClient);
	}

	public abstract void a(b.e.b.a.e.m.a.b_2 client);
}
