/*
 * Rebuilds an ImageHints from a tagged parcel. Field ids 2, 3 and 4, taken from the low 16 bits of
 * each header, fill the three ints in constructor order through d.v.y.l. Other ids go to d.v.y.o
 * and parsing continues. Fields that are absent stay 0; for example, a parcel holding only id 3
 * with value 7 gives ImageHints(0, 7, 0).
 */
package cast.media.internal;

import android.os.Parcel;
import android.os.Parcelable;

import cast.media.internal.ImageHints;

public final class TripleIntCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = d.v.y.b(parcel);
        int first = 0;
        int second = 0;
        int third = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (0xFFFF & header) {
                default: {
                    d.v.y.o(parcel, header);
                    continue;
                }
                case 2: {
                    first = d.v.y.l(parcel, header);
                    continue;
                }
                case 3: {
                    second = d.v.y.l(parcel, header);
                    continue;
                }
                case 4: {
                    third = d.v.y.l(parcel, header);
                    continue;
                }
            }
        }
        d.v.y.g(parcel, end);
        return new ImageHints(first, second, third);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ImageHints[size];
    }
}
