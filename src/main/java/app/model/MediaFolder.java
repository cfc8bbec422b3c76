/*
 * Aggregates a folder's name, path, file count, total size and duration; fileCount starts at 1.
 */
package app.model;

import static app.strings.CompressedStrings.decodeString;

public class MediaFolder {
	public String name=decodeString(23);
    public int fileCount=1;
    public String path = decodeString(24);
	public long size = 0;
	public int duration=0;
}
