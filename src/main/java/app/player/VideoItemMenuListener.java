/*
 * Handles a choice from a video item's menu. The which value is matched against resource ids to
 * rename, show properties for, share or delete the video at the given list position. Rename and
 * delete run only when activity.checkStoragePermission returns true; properties and share run
 * without that check.
 */
package app.player;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ListPopupWindow;

import app.model.MediaFile;
import app.util.MediaUtils;

import movie.tube.hdvideoplayer.R;
import movie.tube.hdvideoplayer.VideoListActivity;

/**
 * Video item context menu listener
 */
public class VideoItemMenuListener implements DialogInterface.OnClickListener {
    public final VideoListActivity activity;
    public final View anchorView;
    public final int position;
    /**
     * Built in the constructor by MediaUtils for the anchor view; this listener never opens it.
     */
    public ListPopupWindow popupMenu;
    public final MediaFile video;

    public VideoItemMenuListener(VideoListActivity activity, View anchorView, int position) {
        this.activity = activity;
        this.anchorView = anchorView;
        this.position = position;
        this.popupMenu = new MediaUtils().createMenuPopup(this.activity, this.anchorView);
        // The video is read once, at construction, so it stays the item that was at this position
        // then, even if the list changes later.
        this.video = activity.videos.get(this.position);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is compared against view ids rather than item indexes, so the caller must pass an
        // id such as R.id.bottom_rename; any other value does nothing.
        switch (which) {
            case R.id.bottom_rename:
                if (activity.checkStoragePermission()) {
                    activity.showRenameDialog(video, position);
                }
                break;
            case R.id.bottom_properties:
                activity.showVideoInfo(video);
                break;
            case R.id.bottom_share:
                // Share goes through a static helper with the anchor and position instead of the
                // stored video.
                VideoListActivity.shareFromMenu(activity, anchorView, position);
                break;
            case R.id.bottom_delete:
                if (activity.checkStoragePermission()) {
                    activity.createDeleteDialog(video, position).show();
                }
                break;
        }
    }
}
