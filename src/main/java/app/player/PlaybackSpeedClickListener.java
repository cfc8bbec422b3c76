/*
 * Opens a dialog for choosing the playback speed with a seek bar in steps of one fifth, so
 * progress 0 to 20 maps to speeds 0.0 to 4.0. Moving the bar updates the shown value and the
 * activity's speedProgress at once. The positive button applies the speed through
 * VideoViewActivity.setPlaybackSpeed and shows a toast; the negative button does nothing beyond
 * closing.
 */
package app.player;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import app.strings.CompressedStrings;

import movie.tube.hdvideoplayer.VideoViewActivity;

/**
 * Playback speed click listener
 */
public class PlaybackSpeedClickListener implements View.OnClickListener {

    public final VideoViewActivity activity;

    public PlaybackSpeedClickListener(VideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(CompressedStrings.decodeString(229));

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);

        final TextView speedText = new TextView(activity);
        // speedProgress holds the bar step, not the speed, so it is divided by 5 for display: 5
        // shows 1.0 and 7 shows 1.4.
        speedText.setText(Float.toString(activity.speedProgress / 5.0f));
        speedText.setPadding(10, 10, 10, 10);

        final SeekBar bar = new SeekBar(activity);
        bar.setMax(20);
        bar.setProgress(activity.speedProgress);

        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for code-driven changes as well as user drags, because fromUser is not
                // checked.
                speedText.setText(String.valueOf(progress / 5.0f));
                activity.speedProgress = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // The bar is added before the text, so the value appears below the bar.
        layout.addView(bar);
        layout.addView(speedText);
        builder.setView(layout);

        builder.setPositiveButton(CompressedStrings.decodeString(230), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Reads the bar itself rather than speedProgress, e.g. progress 10 gives 2.0;
                // progress 0 passes a speed of 0.0.
                float newSpeed = (float) bar.getProgress() / 5.0f;
                Toast.makeText(activity.getApplicationContext(), CompressedStrings.decodeString(228) + newSpeed, Toast.LENGTH_LONG).show();
                VideoViewActivity.setPlaybackSpeed(activity, newSpeed);
                activity.speedProgress = bar.getProgress();
            }
        });

        // An empty listener; pressing this button only closes the dialog.
        builder.setNegativeButton(CompressedStrings.decodeString(231), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        builder.show();
    }
}
