package b.e.b.a.e.m;

import com.google.android.gms.common.api.Status;

/** Stand-in for an API result: a() gives its status. */
public interface h_2 {
	Status a();
}
