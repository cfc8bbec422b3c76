/*
 * Adapts VersionedParcel to an Android Parcel, reading and writing each value directly at the
 * parcel's current position. A nested VersionedParcelable travels as its class name followed by
 * its content. A companion class with the same name plus the suffix Parcelizer writes or reads
 * that content, and its static write and read methods are found by reflection. A null object
 * travels as a null name. Values sit back to back, so reads must follow the exact order of the
 * writes.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelVersionedParcel extends VersionedParcel {
    public final Parcel parcel;

    public ParcelVersionedParcel(Parcel parcel) {
        this.parcel = parcel;
    }

    public boolean hasField(int id) {
        // Consumes the next int whether or not it matches. After a miss the parcel has already
        // moved one int further, so trying another id reads a different int.
        return parcel.readInt() == id;
    }

    public int readInt() {
        return parcel.readInt();
    }

    public String readString() {
        return parcel.readString();
    }

    public byte[] readByteArray() {
        return parcel.createByteArray();
    }

    public Parcelable readParcelable() {
        return parcel.readParcelable(getClass().getClassLoader());
    }

    public VersionedParcelable readVersionedParcelable() {
        String name = parcel.readString();
        if (name == null) {
            return null;
        }
        try {
            // Passing true for initialize runs the parcelizer's static initializers before read is
            // invoked. read is called as a static method, with this parcel as its only argument.
            Class<?> parcelizer = Class.forName(name + "Parcelizer", true, getClass().getClassLoader());
            return (VersionedParcelable) parcelizer.getMethod("read", VersionedParcel.class).invoke(null, this);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("VersionedParcelable could not be read (name = " + name + ")", e);
        }
    }

    public void startWrite() {
    }

    public void writeField(int id) {
        parcel.writeInt(id);
    }

    public void writeByteArray(byte[] bytes) {
        parcel.writeByteArray(bytes);
    }

    public void writeParcelable(Parcelable p) {
        parcel.writeParcelable(p, 0);
    }

    public void writeVersionedParcelable(VersionedParcelable p) {
        // Writing a null string here lets readVersionedParcelable return null without looking up
        // any parcelizer.
        if (p == null) {
            parcel.writeString(null);
            return;
        }
        String name = p.getClass().getName();
        parcel.writeString(name);
        try {
            Class<?> parcelizer = Class.forName(name + "Parcelizer", true, p.getClass().getClassLoader());
            // write is looked up by the object's exact runtime class. A reflection failure in
            // either direction is rethrown unchecked, with the class name in the message.
            parcelizer.getMethod("write", p.getClass(), VersionedParcel.class).invoke(null, p, this);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("VersionedParcelable could not be written (name = " + name + ")", e);
        }
    }

    public void writeFloat(float f) {
        parcel.writeFloat(f);
    }
}
