/*
 * Sets the music stream volume from the volume seek bar and shows the level as a percentage of
 * activity.maxVolume. It reacts to every change, including changes made by code.
 */
package app.player;

import android.media.AudioManager;
import android.widget.SeekBar;

import movie.tube.hdvideoplayer.VideoViewActivity;

/**
 * Volume seekbar listener
 */
public class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final VideoViewActivity activity;

    public VolumeSeekListener(VideoViewActivity activity) {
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
    public void onProgressChanged(SeekBar seekBar, int progress, boolean isTouched) {
        // A flags value of 0 changes the volume without showing any system volume UI.
        activity.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
        // Progress 0 stays 0 without a division; any other value is scaled with integer division,
        // so 7 of 15 gives 46.
        int volumePercentage = progress > 0 ? progress * 100 / activity.maxVolume : progress;
        activity.volumeText.setText(String.valueOf(volumePercentage));
    }
}
