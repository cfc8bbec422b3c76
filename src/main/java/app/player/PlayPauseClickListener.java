/*
 * Toggles playback from one button. A click while the video is playing pauses it; otherwise it
 * shows the playing controls, switches the window to full screen, starts the video and restores a
 * start position. That position comes first from an intent extra, which is then removed so it
 * applies only once, and otherwise from the video's saved position when resumePlayback is set.
 */
package app.player;

import android.view.View;
import android.view.WindowManager;

import app.strings.CompressedStrings;

import movie.tube.hdvideoplayer.VideoViewActivity;

/**
 * Play/Pause button click listener
 */
public class PlayPauseClickListener implements View.OnClickListener {

    public final VideoViewActivity activity;

    public PlayPauseClickListener(VideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Pausing returns early and only raises the view's surface above the window; no control
        // visibility changes on this path.
        if (activity.videoView.isPlaying()) {
            activity.videoView.pause();
            activity.videoView.setZOrderOnTop(true);
            return;
        }

        // The seek bar's range is the video's duration, so its progress values are positions in
        // the same unit that seekTo takes.
        activity.seekBar.setMax(activity.currentVideo.duration);
        activity.coverView.setVisibility(View.GONE);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.playButton.setVisibility(View.GONE);
        activity.pauseButton.setVisibility(View.VISIBLE);
        activity.seekBar.setVisibility(View.VISIBLE);
        activity.videoView.setZOrderOnTop(false);
        // start runs before seekTo, so the jump to a restored position happens on a video that has
        // already started.
        activity.videoView.start();

        // Removing the extra after use lets a later play click fall through to the saved-position
        // branch. resumePlayback is cleared there for the same reason, so each restore seek
        // happens only once.
        if (activity.getIntent().hasExtra(CompressedStrings.decodeString(219))) {
            activity.videoView.seekTo(activity.extras.getInt(CompressedStrings.decodeString(220)));
            activity.getIntent().removeExtra(CompressedStrings.decodeString(221));
        } else if (activity.currentVideo.position > 0 && activity.resumePlayback) {
            activity.videoView.seekTo(activity.currentVideo.position);
            activity.resumePlayback = false;
        }

        activity.seekBar.setProgress(activity.videoView.getCurrentPosition());
        // Progress updates begin 10 ms later; the bar is set to the current position first so it
        // does not wait for that delay.
        activity.progressHandler.postDelayed(activity.progressRunnable, 10L);
        activity.controlsLayout.setVisibility(View.VISIBLE);
        activity.bottomLayout.setVisibility(View.VISIBLE);

        // The flag is static and shared by every instance. This code sets it to 1 and never back,
        // so this second setMax runs only while it is still 0.
        if (VideoViewActivity.seekBarMaxSet == 0) {
            activity.seekBar.setMax(activity.currentVideo.duration);
            VideoViewActivity.seekBarMaxSet = 1;
        }
    }
}
