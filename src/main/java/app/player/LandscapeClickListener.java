/*
 * Swaps the landscape button for the portrait button and asks for sensor landscape orientation, so
 * the device may use either landscape direction.
 */
package app.player;

import android.content.pm.ActivityInfo;
import android.view.View;

import movie.tube.hdvideoplayer.VideoViewActivity;

/**
 * Switches the player to sensor landscape orientation
 */
public class LandscapeClickListener implements View.OnClickListener {

    public final VideoViewActivity activity;

    public LandscapeClickListener(VideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only one of the two orientation buttons is shown at a time; PortraitClickListener does
        // the reverse swap.
        activity.landscapeButton.setVisibility(View.GONE);
        activity.portraitButton.setVisibility(View.VISIBLE);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }
}
