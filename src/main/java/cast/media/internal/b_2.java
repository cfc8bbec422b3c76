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
        parcel.writeInt(0xFFFF0000 | 20293);
        parcel.writeInt(0);
        int start = parcel.dataPosition();
        parcel.writeInt((4 << 16) | 2);
        parcel.writeInt(first);
        parcel.writeInt((4 << 16) | 3);
        parcel.writeInt(second);
        parcel.writeInt((4 << 16) | 4);
        parcel.writeInt(third);
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
