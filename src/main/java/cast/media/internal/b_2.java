package cast.media.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class b_2 implements Parcelable {
    public static final Parcelable.Creator<b_2> CREATOR = new TripleIntCreator();

    public final int first;
    public final int second;
    public final int third;

    public b_2(int first, int second, int third) {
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
        int start = a.begin(parcel, 20293);
        parcel.writeInt((4 << 16) | 2);
        parcel.writeInt(first);
        parcel.writeInt((4 << 16) | 3);
        parcel.writeInt(second);
        parcel.writeInt((4 << 16) | 4);
        parcel.writeInt(third);
        a.end(parcel, start);
    }
}
