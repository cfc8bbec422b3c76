/*
 * Makes the video view fill the display when clicked. It sets and hides the aspect label, leaves
 * only the full screen button visible, and sizes the view to the display's pixel width and height
 * with no margins.
 */
package app.player;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import app.strings.CompressedStrings;

import movie.tube.hdvideoplayer.VideoViewActivity;

/**
 * Full screen click listener
 */
public class FullScreenClickListener implements View.OnClickListener {

    public final VideoViewActivity activity;

    public FullScreenClickListener(VideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.aspectRatioText.setVisibility(View.VISIBLE);
        activity.aspectRatioText.setText(CompressedStrings.decodeString(234));
        activity.aspectRatioText.setVisibility(View.GONE);
        activity.fourThreeButton.setVisibility(View.GONE);
        activity.fitWidthButton.setVisibility(View.GONE);
        activity.fullScreenButton.setVisibility(View.VISIBLE);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.videoView.getLayoutParams();
        // Read from the display at click time, so the size matches the orientation at that moment;
        // this listener does not update it after a later rotation.
        params.width = displayMetrics.widthPixels;
        params.height = displayMetrics.heightPixels;
        // Margins are cleared because the fit-width and 4:3 modes set 150 px margins, which would
        // otherwise shrink or offset the view.
        params.leftMargin = 0;
        params.rightMargin = 0;
        params.topMargin = 0;
        params.bottomMargin = 0;
        activity.videoView.setLayoutParams(params);
    }
}
