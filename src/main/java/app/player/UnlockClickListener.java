/*
 * Undoes the lock state when clicked. It sets controlsEnabled back to true and locked to false,
 * re-enables the controls the lock disabled, shows the top and bottom bars, orientation buttons
 * and navigation, and hides the unlock button. The play or pause button is then chosen by whether
 * the video is playing.
 */
package app.player;

import android.view.View;

import app.strings.CompressedStrings;

import movie.tube.hdvideoplayer.VideoViewActivity;

/**
 * Unlocks the player controls
 */
public class UnlockClickListener implements View.OnClickListener {

    public final VideoViewActivity activity;

    public UnlockClickListener(VideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.controlsEnabled = true;
        activity.backButton.setEnabled(true);
        activity.unlockButton.setVisibility(View.GONE);
        activity.portraitButton.setVisibility(View.VISIBLE);
        activity.landscapeButton.setVisibility(View.VISIBLE);
        activity.topLayout.setVisibility(View.VISIBLE);
        activity.speedButton.setEnabled(true);
        activity.audioTrackButton.setEnabled(true);
        activity.volumeSeekBar.setEnabled(true);
        activity.screenshotButton.setEnabled(true);
        activity.menuButton.setEnabled(true);
        activity.seekBar.setEnabled(true);
        activity.previousButton.setEnabled(true);
        activity.playButton.setEnabled(true);
        activity.nextButton.setEnabled(true);
        activity.locked = false;
        activity.fourThreeButton.setEnabled(true);
        activity.fullScreenButton.setEnabled(true);
        activity.aspectRatioText.setEnabled(true);
        // The tag is set on the unlock button, which was just hidden; LockClickListener sets its
        // tag on the lock button instead.
        activity.unlockButton.setTag(CompressedStrings.decodeString(236));
        // menuButton and bottomLayout undo the lock's hiding. seekBar, previousButton and
        // nextButton were not hidden by LockClickListener, but they are made visible here too.
        activity.seekBar.setVisibility(View.VISIBLE);
        activity.previousButton.setVisibility(View.VISIBLE);
        activity.nextButton.setVisibility(View.VISIBLE);
        activity.menuButton.setVisibility(View.VISIBLE);
        activity.bottomLayout.setVisibility(View.VISIBLE);

        // While playing, pause is shown and the controls are set to hide after 3000 ms. When
        // paused, play is shown and no hide is scheduled.
        if (activity.videoView.isPlaying()) {
            activity.pauseButton.setVisibility(View.VISIBLE);
            activity.playButton.setVisibility(View.GONE);
            activity.controlsHandler.postDelayed(activity.hideControlsRunnable, 3000L);
        } else {
            activity.pauseButton.setVisibility(View.GONE);
            activity.playButton.setVisibility(View.VISIBLE);
        }
    }
}
