package d.v;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

import h.a.a.c_2;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for helpers that the shrinker merged into one class: the permission helper's check and result
 * hand-on, not-null and main-thread checks, and safe-parcel reading (a header int holds the field id in its
 * low 16 bits and the size in its high 16 bits, or 0xFFFF there and the size in the next int).
 */
public final class y {
	public static boolean a(Context context, String... perms) {
		for (String perm : perms) {
			if (context.checkSelfPermission(perm) != PackageManager.PERMISSION_GRANTED) {
				return false;
			}
		}
		return true;
	}

	public static void a(int requestCode, String[] permissions, int[] grantResults, Object... receivers) {
		List<String> granted = new ArrayList<>();
		List<String> denied = new ArrayList<>();
		for (int i = 0; i < permissions.length; i++) {
			(grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
		}
		for (Object receiver : receivers) {
			if (!granted.isEmpty() && receiver instanceof c_2) {
				((c_2) receiver).b(requestCode, granted);
			}
			if (!denied.isEmpty() && receiver instanceof c_2) {
				((c_2) receiver).a(requestCode, denied);
			}
			if (!granted.isEmpty() && denied.isEmpty()) {
				for (Class<?> c = receiver.getClass(); c != null; c = c.getSuperclass()) {
					for (Method method : c.getDeclaredMethods()) {
						h.a.a.a mark = method.getAnnotation(h.a.a.a.class);
						if (mark != null && mark.value() == requestCode) {
							try {
								method.setAccessible(true);
								method.invoke(receiver);
							} catch (ReflectiveOperationException e) {
								throw new RuntimeException(e);
							}
						}
					}
				}
			}
		}
	}

	public static <T> T a(T object) {
		if (object == null) {
			throw new NullPointerException("null reference");
		}
		return object;
	}

	public static <T> T a(T object, String message) {
		if (object == null) {
			throw new NullPointerException(message);
		}
		return object;
	}

	public static void b(String message) {
		if (Looper.myLooper() != Looper.getMainLooper()) {
			throw new IllegalStateException(message);
		}
	}

	private static int size(Parcel parcel, int header) {
		return (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : (header >> 16) & 0xFFFF;
	}

	public static int b(Parcel parcel) {
		int header = parcel.readInt();
		int size = size(parcel, header);
		int start = parcel.dataPosition();
		// A bad header or size throws IllegalArgumentException here, and so do the failed checks
		// in l and g. The library's safe-parcel reader throws its own ParseException, a
		// RuntimeException, in these cases, so a catch written for ParseException would not see
		// these.
		if ((header & 0xFFFF) != 20293 || size < 0 || start + size > parcel.dataSize()) {
			throw new IllegalArgumentException("Bad safe-parcel header: " + Integer.toHexString(header));
		}
		return start + size;
	}

	public static void o(Parcel parcel, int header) {
		int size = size(parcel, header);
		parcel.setDataPosition(parcel.dataPosition() + size);
	}

	public static String d(Parcel parcel, int header) {
		int size = size(parcel, header);
		int start = parcel.dataPosition();
		if (size == 0) {
			return null;
		}
		String value = parcel.readString();
		parcel.setDataPosition(start + size);
		return value;
	}

	public static IBinder k(Parcel parcel, int header) {
		int size = size(parcel, header);
		int start = parcel.dataPosition();
		if (size == 0) {
			return null;
		}
		IBinder value = parcel.readStrongBinder();
		parcel.setDataPosition(start + size);
		return value;
	}

	public static <T extends Parcelable> T a(Parcel parcel, int header, Parcelable.Creator<T> creator) {
		int size = size(parcel, header);
		int start = parcel.dataPosition();
		if (size == 0) {
			return null;
		}
		T value = creator.createFromParcel(parcel);
		parcel.setDataPosition(start + size);
		return value;
	}

	public static boolean h(Parcel parcel, int header) {
		return l(parcel, header) != 0;
	}

	public static int l(Parcel parcel, int header) {
		int size = size(parcel, header);
		if (size != 4) {
			throw new IllegalArgumentException("Expected an int field but its size is " + size);
		}
		return parcel.readInt();
	}

	public static void g(Parcel parcel, int end) {
		if (parcel.dataPosition() != end) {
			throw new IllegalArgumentException("Overread allowed size end=" + end);
		}
	}
}
