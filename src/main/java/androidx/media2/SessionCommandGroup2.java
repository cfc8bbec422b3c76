/*
 * Carries a raw list of commands that SessionCommandGroup2Parcelizer writes and reads.
 */
package androidx.media2;

import app.parcel.VersionedParcelable;

import java.util.List;

public class SessionCommandGroup2 implements VersionedParcelable {
    public List commands;
}
