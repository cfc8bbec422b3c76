package app.player;

import java.util.Comparator;

import app.model.MediaFile;

import movie.tube.hdvideoplayer.VideoListActivity;

/**
 * Comparator for sorting videos by title
 */
public class TitleComparator implements Comparator {

    public TitleComparator(VideoListActivity activity) {
    }

    @Override
    public int compare(Object obj1, Object obj2) {
        MediaFile file1 = (MediaFile) obj1;
        MediaFile file2 = (MediaFile) obj2;
        return file1.name.compareToIgnoreCase(file2.name);
    }
}
