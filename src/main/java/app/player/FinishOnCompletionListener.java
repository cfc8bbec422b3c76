/*
 * Closes the player activity as soon as playback completes; unlike CompletionListener, it saves no
 * position and does not move to another video.
 */
package app.player;

import android.media.MediaPlayer;

import movie.tube.hdvideoplayer.VideoViewActivity;

/**
 * Completion listener that finishes the activity
 */
public class FinishOnCompletionListener implements MediaPlayer.OnCompletionListener {

    public final VideoViewActivity activity;

    public FinishOnCompletionListener(VideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        activity.finish();
    }
}
