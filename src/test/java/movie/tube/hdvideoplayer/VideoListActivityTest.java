/*
 * Robolectric tests of VideoListActivity on three MP4 files in a folder named Trips. Before each
 * test, open() lists the folders with FolderListActivity, picks the Trips entry from its static
 * folderVideos, and starts VideoListActivity with it, as a folder tap does. Tests then long-press
 * rows to reach the bottom-sheet menu and drive the rename, delete, share and properties dialogs.
 * They check the files on disk, the activity's videos list and its rows.
 */
package movie.tube.hdvideoplayer;

import static app.strings.CompressedStrings.decodeString;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.MediaFile;
import app.util.MediaUtils;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoListActivityTest {
	File dir;
	VideoListActivity a;

	/** Files of folder "Trips", listed by FolderListActivity, then opened as it opens a folder. */
	@Before public void open() throws Exception {
		File root = MediaFiles.serve();
		MediaFiles.video(root, "Trips", "beta.mp4", 65000);
		// 3723000 ms is 1 h 2 min 3 s, a duration with hours.
		MediaFiles.video(root, "Trips", "alpha.mp4", 3723000);
		MediaFiles.video(root, "Trips", "Gamma.mp4", 5000);
		dir = new File(root, "Trips");
		open("Trips");
		// Granted after open(), so it is in place for the menu actions the tests trigger.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(decodeString(205));
	}

	void open(String folder) {
		// The folder list is built only to fill FolderListActivity.folderVideos, and its cursor is
		// closed here because that activity is not used further.
		Robolectric.buildActivity(FolderListActivity.class, new Intent().putExtra(decodeString(46), decodeString(47))).setup().get().cursor.close();
		for (ArrayList<MediaFile> videos : FolderListActivity.folderVideos) {
			// Each list holds one folder's videos, so its first entry names the folder. With no
			// match, a keeps its earlier activity.
			if (videos.get(0).folderName.equals(folder)) {
				Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoListActivity.class).putExtra(decodeString(28), videos);
				a = Robolectric.buildActivity(VideoListActivity.class, intent).setup().get();
			}
		}
	}

	ViewGroup row(int i) {
		// Idling first applies pending layout and adapter updates, so the child at i reflects the
		// latest data.
		shadowOf(Looper.getMainLooper()).idle();
		return (ViewGroup) a.recyclerView.getChildAt(i);
	}

	String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	void touch(int row, int action) {
		long t = SystemClock.uptimeMillis();
		// The down time and event time are both now. The point is 20 px right of the left edge and
		// 20 px below the row's top, in the recycler's coordinates.
		a.recyclerView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 20, row(row).getTop() + 20, 0));
	}

	/** Long press on a row, then a tap on the bottom sheet's item with that title. */
	void menu(int row, int title) {
		touch(row, MotionEvent.ACTION_DOWN);
		// No UP follows: the pointer stays down past the long-press timeout, which opens the
		// bottom sheet.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 10));
		// The sheet's first content child holds the items. Entry 0 shows the video name, and the
		// later entries are actions matched by their title.
		ViewGroup items = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(a.videos.get(row).name, ((TextView) items.getChildAt(0)).getText().toString());
		for (int i = 1; i < items.getChildCount(); i++) {
			if (((TextView) items.getChildAt(i)).getText().toString().equals(a.getString(title))) {
				items.getChildAt(i).performClick();
			}
		}
	}

	/**
	 * Gamma sorts last, after beta, so the order ignores letter case.
	 */
	@Test public void showsFolderVideosSortedByName() {
		assertEquals("Trips", a.toolbar.getTitle().toString());
		String[] names = {"alpha.mp4", "beta.mp4", "Gamma.mp4"};
		int[] durations = {3723000, 65000, 5000};
		for (int i = 0; i < 3; i++) {
			View row = row(i);
			assertEquals(names[i], text(row, R.id.txtTitle));
			// The size text is only required to end with the formatted size.
			assertTrue(text(row, R.id.txtSize).endsWith(MediaUtils.formatSize(new File(dir, names[i]).length())));
			assertEquals(MediaUtils.formatDuration(durations[i]), text(row, R.id.txtduration));
			assertEquals(R.drawable.bg_file, shadowOf(((ImageView) row.findViewById(R.id.imgIcon)).getDrawable()).getCreatedFromResId());
		}
	}

	@Test public void anEmptyListOpensAndAnswersOk() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoListActivity.class).putExtra(decodeString(28), new ArrayList<MediaFile>());
		a = Robolectric.buildActivity(VideoListActivity.class, intent).setup().get();
		// With nothing to show, the activity sets RESULT_OK at once.
		assertEquals(VideoListActivity.RESULT_OK, shadowOf(a).getResultCode());
	}

	@Test public void tapOpensPlayerOnThatVideo() {
		touch(1, MotionEvent.ACTION_DOWN);
		touch(1, MotionEvent.ACTION_UP);
		ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
		// Request code 100, beta's position as an int extra, and the full list of three.
		assertEquals(100, started.requestCode);
		Intent intent = started.intent;
		assertEquals(VideoViewActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(1, intent.getIntExtra(decodeString(185), -1));
		assertEquals(3, ((ArrayList<?>) intent.getSerializableExtra(decodeString(186))).size());
		assertEquals("beta.mp4", Robolectric.buildActivity(VideoViewActivity.class, intent).setup().get().currentVideo.name);
		// A RESULT_OK answer from the player moves the task to the back.
		shadowOf(a).receiveResult(intent, VideoListActivity.RESULT_OK, null);
		assertTrue(shadowOf(a).isTaskMovedToBack());
	}

	@Test public void renameChecksNameThenRenamesFile() {
		menu(2, R.string.menu_rename);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		EditText field = (EditText) shadowOf(dialog).getView();
		// The field shows the name without its .mp4 extension.
		assertEquals("Gamma", field.getText().toString());
		field.setText(" ");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals(decodeString(189), field.getError().toString());
		field.setText("beta");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// A name already used in the folder is refused with the error decodeString(190).
		assertEquals(decodeString(190), field.getError().toString());
		field.setText("delta");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(new File(dir, "Gamma.mp4").exists());
		// The extension is kept: delta becomes delta.mp4, and the model entry and the row follow.
		assertTrue(new File(dir, "delta.mp4").exists());
		assertEquals(new File(dir, "delta.mp4").getPath(), a.videos.get(2).path);
		assertEquals("delta.mp4", text(row(2), R.id.txtTitle));
		assertEquals(decodeString(193) + "delta", ShadowToast.getTextOfLatestToast());
		menu(2, R.string.menu_rename);
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Confirming the unchanged name closes the dialog and leaves the file as it is.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertFalse(dialog.isShowing());
		assertTrue(new File(dir, "delta.mp4").exists());
	}

	@Test public void renameSwapsTheBaseNameAlone() throws Exception {
		// The folder and the file share the name 4, so the new path must change only the file's
		// base name.
		File four = MediaFiles.video(dir.getParentFile(), "4", "4.mp4", 5000);
		open("4");
		menu(0, R.string.menu_rename);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText("Four");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		File renamed = new File(four.getParentFile(), "Four.mp4");
		assertTrue(renamed.exists());
		assertEquals("Four.mp4", a.videos.get(0).name);
		assertEquals(renamed.getPath(), a.videos.get(0).path);
	}

	@Test public void propertiesShowFileDetails() {
		String path = new File(dir, "beta.mp4").getPath();
		// Keys 18 and 19 are MediaMetadataRetriever's video width and height.
		ShadowMediaMetadataRetriever.addMetadata(path, 18, "640");
		ShadowMediaMetadataRetriever.addMetadata(path, 19, "360");
		menu(1, R.string.menu_properties);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The title drops the extension, the file name keeps it, and the location is the full file
		// path.
		assertEquals("beta", text(dialog.getWindow().getDecorView(), R.id.dialog_title));
		assertEquals("beta.mp4", text(dialog.getWindow().getDecorView(), R.id.file_name));
		assertEquals(path, text(dialog.getWindow().getDecorView(), R.id.file_location));
		assertEquals(MediaUtils.formatDuration(65000), text(dialog.getWindow().getDecorView(), R.id.file_duration));
		assertEquals(MediaUtils.formatSize(new File(path).length()), text(dialog.getWindow().getDecorView(), R.id.file_size));
		// Width and height joined by decodeString(204).
		assertEquals("640" + decodeString(204) + "360", text(dialog.getWindow().getDecorView(), R.id.file_resolution));
	}

	@Test public void shareOffersVideoInChooser() {
		menu(0, R.string.menu_share);
		Intent chooser = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(decodeString(197), send.getAction());
		assertEquals(decodeString(198), send.getType());
		// alpha's row in the media table, second under Trips after Gamma
		assertEquals(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 2), send.getParcelableExtra(decodeString(201)));
		// The read-grant flag lets the receiving app open the content URI.
		assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
		assertEquals("alpha.mp4", send.getStringExtra(decodeString(202)));
		// The progress indicator is hidden again once the chooser is started.
		assertEquals(View.GONE, a.shareProgress.getVisibility());
	}

	@Test public void deleteAsksThenRemovesVideo() {
		menu(0, R.string.menu_delete);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The confirmation message is decodeString(208) plus the file name.
		assertEquals(decodeString(208) + "alpha.mp4", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(new File(dir, "alpha.mp4").exists());
		// The model and the rows drop alpha, which moves beta to the top.
		assertEquals(2, a.videos.size());
		assertEquals("beta.mp4", text(row(0), R.id.txtTitle));
		assertEquals(2, a.recyclerView.getChildCount());
		assertEquals(decodeString(188) + "alpha.mp4", ShadowToast.getTextOfLatestToast());
	}
}
