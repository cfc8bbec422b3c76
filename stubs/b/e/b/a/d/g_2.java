package b.e.b.a.d;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for media metadata: the media's images, parcelable. */
public final class g_2 implements Parcelable {
	public static final Creator<g_2> CREATOR = new Creator<g_2>() {
		@Override
		public g_2 createFromParcel(Parcel parcel) {
			g_2 metadata = new g_2();
			parcel.readTypedList(metadata.images, b.e.b.a.e.n.a.CREATOR);
			return metadata;
		}

		@Override
		public g_2[] newArray(int size) {
			return new g_2[size];
		}
	};

	/**
	 * Only the images are kept. The cast library's metadata also carries a media type and text
	 * fields.
	 */
	public final List<b.e.b.a.e.n.a> images = new ArrayList<>();

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeTypedList(images);
	}
}
