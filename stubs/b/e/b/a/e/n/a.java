package b.e.b.a.e.n;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for WebImage: an image's URL, parcelable. */
public final class a implements Parcelable {
	public static final Creator<a> CREATOR = new Creator<a>() {
		@Override
		public a createFromParcel(Parcel parcel) {
			return new a(Uri.CREATOR.createFromParcel(parcel));
		}

		@Override
		public a[] newArray(int size) {
			return new a[size];
		}
	};

	/**
	 * Only the URL is kept. The library's WebImage also carries a width and a height.
	 */
	public final Uri url;

	public a(Uri url) {
		this.url = url;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		Uri.writeToParcel(parcel, url);
	}
}
