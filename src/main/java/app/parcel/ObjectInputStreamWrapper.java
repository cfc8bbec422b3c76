/*
 * Deserializes objects and resolves each class first through the class loader of the
 * VersionedParcel's runtime class, then through ObjectInputStream's default lookup.
 */
package app.parcel;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

public class ObjectInputStreamWrapper extends ObjectInputStream {
    private final VersionedParcel vp;

    public ObjectInputStreamWrapper(VersionedParcel vp, InputStream stream) throws IOException {
        super(stream);
        this.vp = vp;
    }

    protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
        try {
            // Passing false for initialize means a class is resolved without running its static
            // initializers. A ClassNotFoundException falls through to the default resolution.
            return Class.forName(desc.getName(), false, vp.getClass().getClassLoader());
        } catch (ClassNotFoundException e) {
            return super.resolveClass(desc);
        }
    }
}
