package app.model;

import android.graphics.Bitmap;

import java.io.Serializable;

import static app.strings.CompressedStrings.decodeString;

public class MediaFile implements Serializable {
	public String name = decodeString(8),path= decodeString(9),resolution= decodeString(10),codec= decodeString(11);
	public int height=0;
	public int width=0;
	public long size=0;
	public int duration=0;
    public int position=0;
    public Bitmap thumbnail=null;

    public MediaFile() {
        // The results of these lookups are not kept.
        decodeString(12);
        decodeString(13);
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
