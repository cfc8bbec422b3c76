/*
 * Declares the field-by-field read and write operations a parcelizer works against, with
 * ParcelVersionedParcel as the Parcel-based implementation. writeField marks a field id, and
 * hasField looks for that id on reading.
 */
package app.parcel;

import android.os.Parcelable;

public abstract class VersionedParcel {
    public abstract boolean hasField(int id);

    public abstract int readInt();

    public abstract String readString();

    public abstract byte[] readByteArray();

    public abstract Parcelable readParcelable();

    public abstract VersionedParcelable readVersionedParcelable();

    public abstract void startWrite();

    public abstract void writeField(int id);

    public abstract void writeByteArray(byte[] bytes);

    public abstract void writeParcelable(Parcelable p);

    public abstract void writeVersionedParcelable(VersionedParcelable p);

    public abstract void writeFloat(float f);
}
