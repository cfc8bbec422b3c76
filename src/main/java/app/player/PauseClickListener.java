/*
 * On click, shows the cover and play button, hides the pause button and pauses the activity's
 * video. Removing progressRunnable from progressHandler first stops any pending progress update
 * from firing while paused.
 */
package app.player;

import android.view.View;

import movie.tube.hdvideoplayer.VideoViewActivity;

public class PauseClickListener implements View.OnClickListener {
    public final VideoViewActivity activity;

    public PauseClickListener(VideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.coverView.setVisibility(View.VISIBLE);
        activity.playButton.setVisibility(View.VISIBLE);
        activity.pauseButton.setVisibility(View.GONE);
        activity.progressHandler.removeCallbacks(activity.progressRunnable);
        activity.videoView.pause();
    }
}
