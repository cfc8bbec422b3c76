/*
 * A click handler that does nothing; the activity passed to the constructor is neither stored nor
 * used.
 */
package app.player;

import android.view.View;

import movie.tube.hdvideoplayer.VideoViewActivity;

/**
 * No-op click listener
 */
public class NoOpClickListener implements View.OnClickListener {

    public NoOpClickListener(VideoViewActivity activity) {
    }

    @Override
    public void onClick(View v) {
        // No action
    }
}
