package h.a.a;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the permission helper's app-settings dialog: what it says, its request code and its host. */
public class b_2 implements Parcelable {
	public int theme;
	public String rationale;
	public String title;
	public String positive;
	public String negative;
	public int g;
	public Object i;
	public Context j;

	/**
	 * The requestCode is kept, but the flags and the last argument are ignored and never
	 * parcelled, while the library's dialog keeps its intent flags.
	 */
	public b_2(Object host, int theme, String rationale, String title, String positive, String negative,
			int requestCode, int flags, Object unused) {
		this.i = host;
		this.j = host instanceof Context ? (Context) host : null;
		this.theme = theme;
		this.rationale = rationale;
		this.title = title;
		this.positive = positive;
		this.negative = negative;
		this.g = requestCode;
	}

	@Override public int describeContents() {
		return 0;
	}

	@Override public void writeToParcel(Parcel out, int flags) {
		out.writeInt(theme);
		out.writeString(rationale);
		out.writeString(title);
		out.writeString(positive);
		out.writeString(negative);
		out.writeInt(g);
	}

	public static final Creator<b_2> CREATOR = new Creator<b_2>() {
		@Override public b_2 createFromParcel(Parcel in) {
			return new b_2(null, in.readInt(), in.readString(), in.readString(), in.readString(), in.readString(),
					in.readInt(), 0, null);
		}

		@Override public b_2[] newArray(int size) {
			return new b_2[size];
		}
	};
}
