/*
 * Holds already formatted text for FilePropertiesDialog, which displays each field unchanged.
 */
package app.model;

public class MediaFileDetails {
    public String name;
    public String location;
    public String size;
    public String duration;
    public String resolution;
}
