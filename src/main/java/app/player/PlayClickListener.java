/*
 * On click, swaps the pause button in for play, hides the cover and starts the video. It schedules
 * progressRunnable on progressHandler one second later; PauseClickListener removes that same
 * callback.
 */
package app.player;

import android.view.View;

import movie.tube.hdvideoplayer.VideoViewActivity;

public class PlayClickListener implements View.OnClickListener {
    public final VideoViewActivity activity;

    public PlayClickListener(VideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pauseButton.setVisibility(View.VISIBLE);
        activity.playButton.setVisibility(View.GONE);
        activity.coverView.setVisibility(View.GONE);
        activity.progressHandler.postDelayed(activity.progressRunnable, 1000);
        activity.videoView.start();
    }
}
