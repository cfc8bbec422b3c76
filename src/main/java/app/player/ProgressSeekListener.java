/*
 * Turns user drags on the playback seek bar into seeks on the activity's video view. Changes made
 * by code, such as the setProgress calls during playback, are ignored.
 */
package app.player;

import android.widget.SeekBar;

import movie.tube.hdvideoplayer.VideoViewActivity;

/**
 * Progress seekbar listener
 */
public class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final VideoViewActivity activity;
    /**
     * The last position the user sought to; only this listener writes it.
     */
    public int progress;

    public ProgressSeekListener(VideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // No action needed
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // No action needed
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The fromUser check stops programmatic setProgress calls from seeking the video; progress
        // is in the same unit as the bar's max, which is the video duration.
        if (activity.videoView != null && fromUser) {
            this.progress = progress;
            activity.videoView.seekTo(this.progress);
        }
    }
}
