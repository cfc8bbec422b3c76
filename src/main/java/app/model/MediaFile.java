/*
 * Carries one video's name, paths, folder indexes, size, duration, a position value and an
 * optional thumbnail bitmap. The string fields start from decoded defaults, and the setters only
 * assign the two indexes.
 */
package app.model;

import android.graphics.Bitmap;

import java.io.Serializable;

import static app.strings.CompressedStrings.decodeString;

public class MediaFile implements Serializable {
	public String name = decodeString(8),path= decodeString(9),folderPath= decodeString(10),folderName= decodeString(11);
	public int folderIndex=0;
	public int indexInFolder=0;
	public long size=0;
	/**
	 * Duration is an int that MediaUtils.formatDuration treats as milliseconds.
	 */
	public int duration=0;
    public int position=0;
    public Bitmap thumbnail=null;

    public MediaFile() {
        // The results of these lookups are not kept.
        decodeString(12);
        decodeString(13);
    }

    public void setIndexInFolder(int indexInFolder) {
        this.indexInFolder = indexInFolder;
    }

    public void setFolderIndex(int folderIndex) {
        this.folderIndex = folderIndex;
    }
}
