/*
 * On playback completion, resets the current video's saved position to 0 and writes it under the
 * video's path in the default shared preferences. It then either shows the stopped state, when
 * this is the last video in the list, or moves on by clicking the next button.
 */
package app.player;

import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.view.View;

import movie.tube.hdvideoplayer.VideoViewActivity;

/**
 * Completion listener for video playback
 */
public class CompletionListener implements MediaPlayer.OnCompletionListener {

    public final VideoViewActivity activity;

    public CompletionListener(VideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        // Writing 0 makes a finished video start from the beginning next time; commit writes
        // synchronously before playback moves on.
        activity.currentVideo.position = 0;
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putInt(activity.currentVideo.path, activity.currentVideo.position).commit();

        // Only the last index stops; every earlier one reuses the next button's listener, so the
        // next video plays through the same path as a user tap.
        if (activity.currentIndex + 1 == activity.videoList.size()) {
            activity.playButton.setVisibility(View.VISIBLE);
            activity.pauseButton.setVisibility(View.GONE);
            activity.coverView.setVisibility(View.VISIBLE);
            activity.controlsHandler.post(activity.hideControlsRunnable);
        } else {
            activity.nextButton.performClick();
        }
    }
}
