/*
 * Moves to the previous video in the activity's list, wrapping to the last, and starts it through
 * playVideo.
 */
package app.player;

import android.view.View;

import movie.tube.hdvideoplayer.VideoViewActivity;

/**
 * Previous button click listener
 */
public class PreviousClickListener implements View.OnClickListener {

    public final VideoViewActivity activity;

    public PreviousClickListener(VideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.controlsEnabled = false;
        // Wraps at the start: with 5 videos, index 0 becomes 4. controlsEnabled is cleared before
        // playVideo runs.
        activity.currentIndex = activity.currentIndex == 0 ? activity.videoList.size() - 1 : activity.currentIndex - 1;
        activity.playVideo();
    }
}
