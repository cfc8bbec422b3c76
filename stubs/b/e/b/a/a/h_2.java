package b.e.b.a.a;

import android.content.Context;

/** Stand-in for the interstitial ad, a service that is not rebuilt: nothing loads, a.b() answers false, a.c() shows nothing. */
public class h_2 {
	public final Ad a = new Ad();
	private String unitId;
	private b_2 listener;

	public h_2(Context context) {
	}

	public void a(String unitId) {
		this.unitId = unitId;
	}

	public void a(b_2 listener) {
		this.listener = listener;
	}

	/** The ad itself: a(request) load, b() loaded, c() show. */
	public static class Ad {
		public void a(d_2.a request) {
		}

		public boolean b() {
			return false;
		}

		public void c() {
		}
	}
}
