/*
 * Puts the player into a locked state when clicked. It sets the activity's lock flags, hides the
 * menu, the top and bottom bars and both orientation buttons, and shows only the unlock button. It
 * then disables each playback and setting control before notifying the activity through
 * onControlsLocked.
 */
package app.player;

import android.view.View;

import app.strings.CompressedStrings;

import movie.tube.hdvideoplayer.VideoViewActivity;

/**
 * Locks the player controls
 */
public class LockClickListener implements View.OnClickListener {

    public final VideoViewActivity activity;

    public LockClickListener(VideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The two flags change together; UnlockClickListener sets each back to its opposite value.
        activity.controlsEnabled = false;
        activity.locked = true;
        activity.menuButton.setVisibility(View.GONE);
        activity.bottomLayout.setVisibility(View.GONE);
        activity.portraitButton.setVisibility(View.GONE);
        activity.landscapeButton.setVisibility(View.GONE);
        activity.topLayout.setVisibility(View.GONE);
        activity.unlockButton.setVisibility(View.VISIBLE);

        // Disabling is separate from hiding, so a control that stays on screen still ignores
        // input. UnlockClickListener re-enables this same set of controls.
        activity.backButton.setEnabled(false);
        activity.fourThreeButton.setEnabled(false);
        activity.fullScreenButton.setEnabled(false);
        activity.aspectRatioText.setEnabled(false);
        activity.speedButton.setEnabled(false);
        activity.audioTrackButton.setEnabled(false);
        activity.volumeSeekBar.setEnabled(false);
        activity.screenshotButton.setEnabled(false);
        activity.seekBar.setEnabled(false);
        activity.previousButton.setEnabled(false);
        activity.playButton.setEnabled(false);
        activity.nextButton.setEnabled(false);
        // The tag is set on the lock button, while UnlockClickListener sets its tag on the unlock
        // button.
        activity.lockButton.setTag(CompressedStrings.decodeString(232));
        activity.menuButton.setEnabled(false);
        activity.onControlsLocked();
    }
}
