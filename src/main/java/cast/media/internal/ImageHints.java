/*
 * Parcelable of three ints whose writeToParcel uses SessionInfo's object layout: a header with id
 * 20293 and a length that is patched in afterwards, followed by fields 2, 3 and 4. Each field is a
 * single header int with the size 4 in the upper 16 bits and the id in the lower 16, then the
 * value. For example, (4 << 16) | 2 = 262146. TripleIntCreator reads the three values back.
 */
package cast.media.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class ImageHints implements Parcelable {
    public static final Parcelable.Creator<ImageHints> CREATOR = new TripleIntCreator();

    public final int first;
    public final int second;
    public final int third;

    public ImageHints(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SessionInfo.begin(parcel, 20293);
        parcel.writeInt((4 << 16) | 2);
        parcel.writeInt(first);
        parcel.writeInt((4 << 16) | 3);
        parcel.writeInt(second);
        parcel.writeInt((4 << 16) | 4);
        parcel.writeInt(third);
        SessionInfo.end(parcel, start);
    }
}
