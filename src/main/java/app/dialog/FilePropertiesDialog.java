/*
 * Shows a centered, titleless dialog listing a file's name, location, duration, size and
 * resolution from a MediaFileDetails. The constructor stores the activity and details and then
 * calls show. The first show makes Dialog run onCreate, which reads those fields. A tap on the OK
 * button dismisses the dialog.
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

import app.model.MediaFileDetails;

import movie.tube.hdvideoplayer.R;

import static app.strings.CompressedStrings.decodeString;

public class FilePropertiesDialog extends Dialog implements
        View.OnClickListener {
    public MediaFileDetails file;
    public Activity activity;
    public FilePropertiesDialog(final Activity a, MediaFileDetails file) {
        super(a);
        this.activity = a;
        // file must be assigned before the show call below, because onCreate runs from that call
        // and reads it.
        this.file = file;
        this.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to come before setContentView, because Android rejects feature
        // requests once content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.media_file_properties_dialog);

        this.findViewById(R.id.ok_button).setOnClickListener(this);


        TextView title = ((TextView)this.findViewById(R.id.dialog_title));
        // The title is the name cut before the last occurrence of a decoded separator. If the
        // separator is absent, lastIndexOf gives -1 and substring throws
        // StringIndexOutOfBoundsException.
        title.setText(file.name.substring(0, file.name.lastIndexOf(decodeString(25))));


        ((TextView)this.findViewById(R.id.file_name)).setText(file.name);
        ((TextView)this.findViewById(R.id.file_location)).setText(file.location);
        ((TextView)this.findViewById(R.id.file_duration)).setText(file.duration);
        ((TextView)this.findViewById(R.id.file_size)).setText(file.size);
        ((TextView)this.findViewById(R.id.file_resolution)).setText(file.resolution);


        Window window = getWindow();
        window.setGravity(Gravity.CENTER);

	    WindowManager.LayoutParams wlp = window.getAttributes();
	    int width = activity.getResources().getDisplayMetrics().widthPixels;
	    // The dialog keeps 92% of the screen width. For 1080 pixels the margin is 1080*8/100 = 86
	    // with integer division, so the dialog is 994 pixels wide.
	    int popupBackgroundMargin = width * 8 / 100;
	    wlp.width = width - popupBackgroundMargin;
	    window.setAttributes(wlp);

        setCancelable(true);
    }

    @Override
    public void onClick(View v) {

        // Both branches fall through to dismiss, so any view using this listener closes the
        // dialog; only ok_button is registered.
        switch (v.getId()) {
            case R.id.ok_button:
                break;
            default:
                break;
        }
        dismiss();
    }
}
