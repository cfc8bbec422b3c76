/*
 * Parcelable with no fields. writeToParcel emits only an object header with id 20293, and its
 * length comes out 0 because end runs right after begin. The creator moves the parcel to the
 * position d.v.y.b returns, then builds a new instance.
 */
package cast.media.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class f_2 implements Parcelable {
    public static final Parcelable.Creator<f_2> CREATOR = new Parcelable.Creator<f_2>() {
        @Override
        public f_2 createFromParcel(Parcel parcel) {
            parcel.setDataPosition(d.v.y.b(parcel));
            return new f_2();
        }

        @Override
        public f_2[] newArray(int size) {
            return new f_2[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        SessionInfo.end(parcel, SessionInfo.begin(parcel, 20293));
    }
}
