/*
 * Turns the commands collection of a SessionCommandGroup2 into a VersionedParcel and back. write
 * calls startWrite and marks field 1. It then puts an int count, which is -1 for a null
 * collection. For a non-empty collection it adds an int type tag chosen from the first element,
 * followed by every element encoded for that tag. read checks field 1 and consumes the same
 * sequence to rebuild a list it stores in commands; if field 1 is absent, the group keeps the list
 * it was constructed with.
 */
package androidx.media2;

import android.os.IBinder;
import android.os.Parcelable;

import app.parcel.ObjectInputStreamWrapper;
import app.parcel.VersionedParcel;
import app.parcel.ParcelVersionedParcel;
import app.parcel.VersionedParcelable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class SessionCommandGroup2Parcelizer {

    /**
     * Builds a new group and replaces its commands with what field 1 holds: a negative count
     * yields null, and a zero count yields an empty ArrayList with no tag read.
     */
    public static SessionCommandGroup2 read(VersionedParcel vp) {
        SessionCommandGroup2 sessionCommandGroup2 = new SessionCommandGroup2();
        // Starts from the group's default list so that it survives unchanged when field 1 is
        // missing.
        List list = sessionCommandGroup2.commands;
        if (vp.hasField(1)) {
            list = new ArrayList();
            // The count put out by write: -1 marks a null collection and 0 an empty one.
            int size = vp.readInt();
            if (size >= 0) {
                if (size != 0) {
                    // The tag is read only after a non-zero count, matching write, which emits it
                    // only when size > 0.
                    int type = vp.readInt();
                    if (size >= 0) {
                        if (type == 1) {
                            // Each branch reads exactly size elements; for example, size 3 with
                            // tag 4 consumes three strings.
                            while (size > 0) {
                                list.add(vp.readVersionedParcelable());
                                size--;
                            }
                        } else if (type == 2) {
                            while (size > 0) {
                                list.add(vp.readParcelable());
                                size--;
                            }
                        } else if (type == 3) {
                            while (size > 0) {
                                // A null class name stands for a null element with no bytes after
                                // it, so null is added and no byte array is read.
                                String readString = vp.readString();
                                Serializable serializable = null;
                                if (readString != null) {
                                    byte[] bArr = vp.readByteArray();
                                    ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bArr);
                                    try {
                                        // Deserializes through ObjectInputStreamWrapper, which is
                                        // given vp along with the bytes; an IO or class-lookup
                                        // failure becomes a RuntimeException naming the class.
                                        serializable = (Serializable) new ObjectInputStreamWrapper(vp, byteArrayInputStream).readObject();
                                    } catch (IOException e) {
                                        throw new RuntimeException("VersionedParcelable encountered IOException reading a Serializable object (name = " + readString + ")", e);
                                    } catch (ClassNotFoundException e2) {
                                        throw new RuntimeException("VersionedParcelable encountered ClassNotFoundException reading a Serializable object (name = " + readString + ")", e2);
                                    }
                                }
                                list.add(serializable);
                                size--;
                            }
                        } else if (type == 4) {
                            while (size > 0) {
                                list.add(vp.readString());
                                size--;
                            }
                        } else if (type == 5) {
                            while (size > 0) {
                                // Binders are read straight from the underlying Parcel, so this
                                // cast needs vp to be a ParcelVersionedParcel.
                                list.add(((ParcelVersionedParcel) vp).parcel.readStrongBinder());
                                size--;
                            }
                        }
                    } else {
                        list = null;
                    }
                }
            } else {
                list = null;
            }
        }
        sessionCommandGroup2.commands = list;
        return sessionCommandGroup2;
    }

    /**
     * Writes the commands in the layout read expects; every element must be of the same kind as
     * the first one, since each is cast to that kind when written.
     */
    public static void write(SessionCommandGroup2 sessionCommandGroup2, VersionedParcel vp) {
        vp.startWrite();
        Collection collection = sessionCommandGroup2.commands;
        vp.writeField(1);
        // A null collection is written as count -1 with nothing after it.
        if (collection == null) {
            ((ParcelVersionedParcel) vp).parcel.writeInt(-1);
        } else {
            int size = collection.size();
            ((ParcelVersionedParcel) vp).parcel.writeInt(size);
            if (size > 0) {
                Iterator it = collection.iterator();
                // Only the first element decides the tag; for example, a list whose first item is
                // a String gets tag 4, and every item is written with writeString.
                Object next = it.next();
                // element type tag: 1 VersionedParcelable, 2 Parcelable, 3 Serializable,
                // 4 String, 5 IBinder, 7 Integer, 8 Float
                int type = 1;
                // The order of checks matters: String is tested before Serializable, since String
                // is Serializable, and Parcelable before VersionedParcelable, so an object that is
                // both gets tag 2.
                if (next instanceof String) {
                    type = 4;
                } else if (next instanceof Parcelable) {
                    type = 2;
                } else if (!(next instanceof VersionedParcelable)) {
                    // Reached only for elements that are neither String, Parcelable nor
                    // VersionedParcelable.
                    if (next instanceof Serializable) {
                        type = 3;
                    } else if (next instanceof IBinder) {
                        type = 5;
                    } else if (next instanceof Integer) {
                        type = 7;
                    } else if (next instanceof Float) {
                        type = 8;
                    } else {
                        // Any other kind of element stops the write, after the count has already
                        // been put out.
                        throw new IllegalArgumentException(next.getClass().getName() + " cannot be VersionedParcelled");
                    }
                }
                ((ParcelVersionedParcel) vp).parcel.writeInt(type);
                if (type == 1) {
                    // Each branch walks the collection again from the start, so the first element
                    // is written too.
                    Iterator it2 = collection.iterator();
                    while (it2.hasNext()) {
                        vp.writeVersionedParcelable((VersionedParcelable) it2.next());
                    }
                } else if (type == 2) {
                    Iterator it3 = collection.iterator();
                    while (it3.hasNext()) {
                        vp.writeParcelable((Parcelable) it3.next());
                    }
                } else if (type == 3) {
                    Iterator it4 = collection.iterator();
                    while (it4.hasNext()) {
                        Serializable serializable = (Serializable) it4.next();
                        // A null element is written as a null class name with no byte array, which
                        // read turns back into null.
                        if (serializable == null) {
                            ((ParcelVersionedParcel) vp).parcel.writeString(null);
                        } else {
                            String name = serializable.getClass().getName();
                            ((ParcelVersionedParcel) vp).parcel.writeString(name);
                            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                            try {
                                ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
                                objectOutputStream.writeObject(serializable);
                                // Closing flushes the object stream so that toByteArray holds the
                                // complete serialized form.
                                objectOutputStream.close();
                                vp.writeByteArray(byteArrayOutputStream.toByteArray());
                            } catch (IOException e) {
                                throw new RuntimeException("VersionedParcelable encountered IOException writing serializable object (name = " + name + ")", e);
                            }
                        }
                    }
                } else if (type == 4) {
                    Iterator it5 = collection.iterator();
                    while (it5.hasNext()) {
                        ((ParcelVersionedParcel) vp).parcel.writeString((String) it5.next());
                    }
                } else if (type == 5) {
                    Iterator it6 = collection.iterator();
                    while (it6.hasNext()) {
                        ((ParcelVersionedParcel) vp).parcel.writeStrongBinder((IBinder) it6.next());
                    }
                } else if (type == 7) {
                    Iterator it7 = collection.iterator();
                    while (it7.hasNext()) {
                        ((ParcelVersionedParcel) vp).parcel.writeInt(((Integer) it7.next()).intValue());
                    }
                } else if (type == 8) {
                    Iterator it8 = collection.iterator();
                    while (it8.hasNext()) {
                        // Floats go through vp.writeFloat, while the Integer branch writes to the
                        // Parcel directly.
                        vp.writeFloat(((Float) it8.next()).floatValue());
                    }
                }
            }
        }
    }
}
