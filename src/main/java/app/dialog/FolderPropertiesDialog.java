/*
 * Displays a centered, titleless dialog with a MediaFolder's name, parent location, total
 * duration, total size and file count. The constructor saves the activity and folder before
 * calling show, because that first show triggers onCreate, which reads them. Duration and size are
 * formatted through MediaUtils, and the OK button dismisses the dialog.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.model.MediaFolder;
import app.util.MediaUtils;

import movie.tube.hdvideoplayer.R;

import static app.strings.CompressedStrings.decodeString;

public class FolderPropertiesDialog extends Dialog implements
View.OnClickListener {
    public Activity activity;
    public MediaFolder folder;

    public FolderPropertiesDialog(final Activity a, MediaFolder folder) {
        super(a);
        this.activity = a;
        this.folder = folder;
        this.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.media_folder_properties_dialog);

        this.findViewById(R.id.ok_button).setOnClickListener(this);

        ((TextView)this.findViewById(R.id.dialog_title)).setText(folder.name);
        ((TextView)this.findViewById(R.id.file_location)).setText(folder.path.substring(0, folder.path.lastIndexOf(decodeString(26))));
        ((TextView)this.findViewById(R.id.file_duration)).setText(MediaUtils.formatDuration(folder.duration));
        ((TextView)this.findViewById(R.id.file_size)).setText(MediaUtils.formatSize(folder.size));
        ((TextView)this.findViewById(R.id.no_of_files)).setText(decodeString(27)+folder.fileCount);


        Window window = getWindow();
	    window.setGravity(Gravity.CENTER);

	    WindowManager.LayoutParams wlp = window.getAttributes();
	    int width = activity.getResources().getDisplayMetrics().widthPixels;
	    // The dialog is 8% narrower than the screen, with integer rounding: for 720 pixels the
	    // margin is 57 and the width is 663.
	    int popupBackgroundMargin = width * 8 / 100;
	    wlp.width = width - popupBackgroundMargin;
	    window.setAttributes(wlp);

        setCancelable(true);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ok_button:
                break;
            default:
                break;
        }
        dismiss();
    }
}
