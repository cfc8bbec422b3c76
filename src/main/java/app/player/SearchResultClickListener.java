/*
 * Opens the player for a tapped search result. The clicked row's position finds the video, and
 * that video's index within its folder and its folder entry are passed as intent extras.
 */
package app.player;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.strings.CompressedStrings;

import movie.tube.hdvideoplayer.VideoSearchResultsActivity;
import movie.tube.hdvideoplayer.VideoViewActivity;

/**
 * Click listener for search result items
 */
public class SearchResultClickListener implements AdapterView.OnItemClickListener {

    public final VideoSearchResultsActivity activity;

    public SearchResultClickListener(VideoSearchResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, VideoViewActivity.class);
        // position indexes activity.videos directly, so the list's rows must be in the same order
        // as that list.
        intent.putExtra(CompressedStrings.decodeString(211), activity.videos.get(position).indexInFolder);
        intent.putExtra(CompressedStrings.decodeString(212), activity.folders.get(activity.videos.get(position).folderIndex));
        // Started for a result; the result comes back tagged with request code 100.
        activity.startActivityForResult(intent, 100);
    }
}
