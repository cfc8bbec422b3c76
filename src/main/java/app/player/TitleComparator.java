/*
 * Orders media files by name, ignoring case, so "apple" comes before "Banana"; the activity passed
 * to the constructor is not kept.
 */
package app.player;

import java.util.Comparator;

import app.model.MediaFile;

import movie.tube.hdvideoplayer.VideoListActivity;

/**
 * Comparator for sorting videos by title
 */
public class TitleComparator implements Comparator<MediaFile> {

    public TitleComparator(VideoListActivity activity) {
    }

    @Override
    public int compare(MediaFile file1, MediaFile file2) {
        return file1.name.compareToIgnoreCase(file2.name);
    }
}
