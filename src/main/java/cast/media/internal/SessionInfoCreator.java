/*
 * Rebuilds a SessionInfo from a parcel written as tagged fields. The loop reads field headers
 * while the parcel position is below the value d.v.y.b returns. The low 16 bits of each header
 * choose the field: ids 2 and 3 are strings, 4 a binder, 5 a nested f_2 read with its CREATOR, and
 * 6 a boolean. Other ids go to d.v.y.o and the loop continues, so they neither stop parsing nor
 * set a field. Missing fields keep null or false.
 */
package cast.media.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import cast.media.internal.SessionInfo;
import cast.media.internal.f_2;

public final class SessionInfoCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = d.v.y.b(parcel);
        String firstString = null;
        String secondString = null;
        IBinder binder = null;
        f_2 nested = null;
        boolean flag = false;
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();
            // The mask keeps only the field id; for example, header 0x00080002 selects id 2, the
            // first string.
            switch (0xFFFF & header) {
                default: {
                    d.v.y.o(parcel, header);
                    continue;
                }
                case 2: {
                    firstString = d.v.y.d(parcel, header);
                    continue;
                }
                case 3: {
                    secondString = d.v.y.d(parcel, header);
                    continue;
                }
                case 4: {
                    binder = d.v.y.k(parcel, header);
                    continue;
                }
                case 5: {
                    nested = d.v.y.a(parcel, header, f_2.CREATOR);
                    continue;
                }
                case 6: {
                    flag = d.v.y.h(parcel, header);
                    continue;
                }
            }
        }
        d.v.y.g(parcel, end);
        return new SessionInfo(firstString, secondString, binder, nested, flag);
    }

    @Override
    public final Object[] newArray(final int size) {
        return new SessionInfo[size];
    }
}
