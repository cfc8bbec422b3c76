/*
 * Switches the video view to a fixed-width layout when clicked. It updates the aspect ratio label,
 * hides the other two mode buttons, and rewrites the view's RelativeLayout parameters.
 */
package app.player;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import app.strings.CompressedStrings;

import movie.tube.hdvideoplayer.VideoViewActivity;

/**
 * Fit width click listener
 */
public class FitWidthClickListener implements View.OnClickListener {

    public final VideoViewActivity activity;

    public FitWidthClickListener(VideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The label is shown, given its text and hidden again in one pass, so it ends hidden with
        // the new text stored.
        activity.aspectRatioText.setVisibility(View.VISIBLE);
        activity.aspectRatioText.setText(CompressedStrings.decodeString(233));
        activity.aspectRatioText.setVisibility(View.GONE);
        activity.fourThreeButton.setVisibility(View.GONE);
        activity.fullScreenButton.setVisibility(View.GONE);

        // Unlike the other two mode listeners, this one only sets its own button visible when that
        // button was GONE.
        if (activity.fitWidthButton.getVisibility() == View.GONE) {
            activity.fitWidthButton.setVisibility(View.VISIBLE);
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.videoView.getLayoutParams();
        // 1000 density units converted to pixels, e.g. 3000 px at density 3.0. The height is left
        // as it was, and the 150 side margins are raw pixels that are not scaled by density.
        params.width = (int) (1000.0f * displayMetrics.density);
        params.leftMargin = 150;
        params.rightMargin = 150;
        params.topMargin = 0;
        params.bottomMargin = 0;
        activity.videoView.setLayoutParams(params);
    }
}
