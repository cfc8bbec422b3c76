/*
 * Switches the video view to a fixed 4:3 box when clicked. It follows the same steps as the other
 * aspect listeners: set and hide the label, show only this mode's button, then rewrite the view's
 * RelativeLayout parameters.
 */
package app.player;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import app.strings.CompressedStrings;

import movie.tube.hdvideoplayer.VideoViewActivity;

/**
 * 4:3 aspect ratio click listener
 */
public class FourThreeClickListener implements View.OnClickListener {

    public final VideoViewActivity activity;

    public FourThreeClickListener(VideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.aspectRatioText.setVisibility(View.VISIBLE);
        activity.aspectRatioText.setText(CompressedStrings.decodeString(235));
        activity.aspectRatioText.setVisibility(View.GONE);
        activity.fourThreeButton.setVisibility(View.VISIBLE);
        activity.fitWidthButton.setVisibility(View.GONE);
        activity.fullScreenButton.setVisibility(View.GONE);

        // The display metrics are filled only to read the density used to scale the box size
        // below.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.videoView.getLayoutParams();
        // 400 by 300 density units keep a 4:3 shape in pixels at any density, e.g. 1200 by 900 px
        // at density 3.0. The 150 px margin on every side is not scaled by density.
        params.width = (int) (400.0f * displayMetrics.density);
        params.height = (int) (300.0f * displayMetrics.density);
        params.leftMargin = 150;
        params.rightMargin = 150;
        params.topMargin = 150;
        params.bottomMargin = 150;
        activity.videoView.setLayoutParams(params);
    }
}
