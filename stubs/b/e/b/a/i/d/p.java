package b.e.b.a.i.d;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the Binder call parcel helpers: a parcelable behind a 0/1 presence int, an interface as its binder. */
public final class p {
	public static <T extends Parcelable> T a(Parcel parcel, Parcelable.Creator<T> creator) {
		return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
	}

	public static void a(Parcel parcel, IInterface value) {
		parcel.writeStrongBinder(value == null ? null : value.asBinder());
	}

	public static void b(Parcel parcel, Parcelable value) {
		if (value == null) {
			parcel.writeInt(0);
		} else {
			parcel.writeInt(1);
			value.writeToParcel(parcel, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
		}
	}
}
