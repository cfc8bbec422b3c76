/*
 * Moves to the next video in the activity's list, wrapping to the first, and starts it through
 * playVideo.
 */
package app.player;

import android.view.View;

import movie.tube.hdvideoplayer.VideoViewActivity;

/**
 * Next button click listener
 */
public class NextClickListener implements View.OnClickListener {

    public final VideoViewActivity activity;

    public NextClickListener(VideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.controlsEnabled = false;
        // Wraps at the end: with 5 videos, index 4 becomes 0. controlsEnabled is cleared before
        // playVideo runs.
        activity.currentIndex = activity.currentIndex + 1 == activity.videoList.size() ? 0 : activity.currentIndex + 1;
        activity.playVideo();
    }
}
