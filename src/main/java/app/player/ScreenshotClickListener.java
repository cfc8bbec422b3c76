/*
 * Saves the frame at the current playback position to the device's image store and shows a toast.
 * The frame comes from the activity's frameRetriever; when it is null, a failure message is shown
 * and nothing is saved.
 */
package app.player;

import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import app.strings.CompressedStrings;

import movie.tube.hdvideoplayer.R;
import movie.tube.hdvideoplayer.VideoViewActivity;

/**
 * Screenshot click listener
 */
public class ScreenshotClickListener implements View.OnClickListener {

    public final VideoViewActivity activity;

    public ScreenshotClickListener(VideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String message;
        int currentPosition = activity.videoView.getCurrentPosition();
        // Multiplies the video view's milliseconds by 1000, e.g. 1500 becomes 1500000; the 1000L
        // literal makes the product a long.
        long positionMicros = currentPosition * 1000L;

        Bitmap bitmap = activity.frameRetriever.getFrameAtTime(positionMicros);

        if (bitmap == null) {
            message = CompressedStrings.decodeString(215);
        } else {
            // Saved with the video's name as the title and the app name as the description.
            MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap,
                    activity.currentVideo.name, activity.getString(R.string.app_name));

            // Splits the position into parts: 3725000 ms gives 3725 s, 62 min and 1 h, shown as
            // hours 1, minutes 2, seconds 5. Hours wrap at 24.
            long totalSeconds = currentPosition / 1000;
            long minutes = totalSeconds / 60;
            long hours = minutes / 60;

            message = CompressedStrings.decodeString(216) + (hours % 24) + CompressedStrings.decodeString(217) + (minutes % 60) + CompressedStrings.decodeString(218) + (totalSeconds % 60);
        }

        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
