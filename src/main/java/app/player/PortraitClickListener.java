/*
 * Swaps the portrait button for the landscape button and asks for sensor portrait orientation, so
 * the device may use either portrait direction.
 */
package app.player;

import android.content.pm.ActivityInfo;
import android.view.View;

import movie.tube.hdvideoplayer.VideoViewActivity;

/**
 * Switches the player to sensor portrait orientation
 */
public class PortraitClickListener implements View.OnClickListener {

    public final VideoViewActivity activity;

    public PortraitClickListener(VideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This is the reverse of LandscapeClickListener, which keeps exactly one of the two
        // orientation buttons visible.
        activity.landscapeButton.setVisibility(View.VISIBLE);
        activity.portraitButton.setVisibility(View.GONE);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    }
}
