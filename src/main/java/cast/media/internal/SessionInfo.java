/*
 * Parcelable holding two strings, a binder, a nested f_2 and a flag, all written as one object
 * under id 20293 whose length covers every field. Fields 2 to 5 are written only when non-null,
 * each wrapped by begin and end. The flag, field 6, is always written, with its size 4 inline in
 * the header. SessionInfoCreator reads this layout back.
 */
package cast.media.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class SessionInfo implements Parcelable {
    public static final Parcelable.Creator<SessionInfo> CREATOR = new SessionInfoCreator();

    public final String firstString;
    public final String secondString;
    public final IBinder binder;
    public final f_2 nested;
    public final boolean flag;

    public SessionInfo(String firstString, String secondString, IBinder binder, f_2 nested, boolean flag) {
        this.firstString = firstString;
        this.secondString = secondString;
        this.binder = binder;
        this.nested = nested;
        this.flag = flag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = begin(parcel, 20293);
        if (firstString != null) {
            int field = begin(parcel, 2);
            parcel.writeString(firstString);
            end(parcel, field);
        }
        if (secondString != null) {
            int field = begin(parcel, 3);
            parcel.writeString(secondString);
            end(parcel, field);
        }
        if (binder != null) {
            int field = begin(parcel, 4);
            parcel.writeStrongBinder(binder);
            end(parcel, field);
        }
        if (nested != null) {
            int field = begin(parcel, 5);
            // f_2 writes its own 20293 object header inside field 5, so the nested object has two
            // length words: the field's and its own.
            nested.writeToParcel(parcel, flags);
            end(parcel, field);
        }
        parcel.writeInt((4 << 16) | 6);
        parcel.writeInt(flag ? 1 : 0);
        end(parcel, start);
    }

    /**
     * Writes a header int with 0xFFFF in the upper 16 bits and id in the lower 16, then a 0
     * placeholder for the length. It returns the position just after the placeholder, which end
     * needs in order to patch it.
     */
    static int begin(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /**
     * Patches the placeholder 4 bytes before start with the number of bytes written since start,
     * then moves back to the end. For example, start 8 and end 20 put 12 at offset 4. Each call
     * must pair with the begin that returned start, innermost pair first, or the wrong slot gets
     * the length.
     */
    static void end(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
