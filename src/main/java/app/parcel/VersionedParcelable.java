/*
 * Marks types that ParcelVersionedParcel writes and reads through their Parcelizer class.
 */
package app.parcel;

public interface VersionedParcelable {
}
