package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import h.a.a.b_2;

/** Stand-in for the permission helper's holder activity: shows the app-settings dialog; ok opens the app's settings page. */
public class AppSettingsDialogHolderActivity extends Activity {
	public static Intent a(Context context, b_2 dialog) {
		return new Intent(context, AppSettingsDialogHolderActivity.class).putExtra("dialog", dialog);
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		b_2 dialog = getIntent().getParcelableExtra("dialog", b_2.class);
		AlertDialog.Builder builder = dialog.theme > 0 ? new AlertDialog.Builder(this, dialog.theme) : new AlertDialog.Builder(this);
		builder.setTitle(dialog.title).setMessage(dialog.rationale).setCancelable(false)
				.setPositiveButton(dialog.positive, new DialogInterface.OnClickListener() {
					@Override public void onClick(DialogInterface d, int which) {
						// Opens settings and finishes at once with no result, whereas the
						// library's holder waits for settings to return and passes that result
						// back.
						startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
								Uri.fromParts("package", getPackageName(), null)));
						finish();
					}
				})
				.setNegativeButton(dialog.negative, new DialogInterface.OnClickListener() {
					@Override public void onClick(DialogInterface d, int which) {
						setResult(RESULT_CANCELED);
						finish();
					}
				}).show();
	}
}
