/*
 * Robolectric tests of FolderListActivity over a temporary folder of generated MP4 files served
 * through FolderMediaProvider. A test first creates the files, then calls open() so the activity
 * queries them. It then drives the list with synthetic touches, menu items and dialog buttons. It
 * checks rows, files on disk, toasts, started intents, and the static FolderListActivity.folders
 * and folderVideos lists, whose indexes match row positions. closeCursors runs after each test and
 * relies on field a having been set.
 */
package movie.tube.hdvideoplayer;

import static app.strings.CompressedStrings.decodeString;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.TextView;

import app.model.MediaFile;
import app.model.MediaFolder;
import app.util.MediaUtils;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FolderListActivityTest {
	FolderListActivity a;
	File root;
	/**
	 * Kept so tests can delete these files or compare their byte lengths with the summed folder
	 * sizes.
	 */
	File a1, a2, c1;

	/** Movies/a1.mp4 (61 s), Movies/a2.mp4 (62 s) and Clips/c1.mp4 (5 s), served as the media database. */
	void files() throws Exception {
		// Each call makes a fresh temporary root and registers the provider again, so tests share
		// no files.
		root = MediaFiles.serve();
		a1 = MediaFiles.video(root, "Movies", "a1.mp4", 61000);
		a2 = MediaFiles.video(root, "Movies", "a2.mp4", 62000);
		c1 = MediaFiles.video(root, "Clips", "c1.mp4", 5000);
	}

	ActivityController<FolderListActivity> open() {
		// The extra decodeString(46) set to decodeString(47) lists the MP4 folders.
		// inAudioModeDeleteRemovesTheAudioFiles passes an empty string instead and gets only the
		// .mp3 folder.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FolderListActivity.class)
				.putExtra(decodeString(46), decodeString(47));
		ActivityController<FolderListActivity> controller = Robolectric.buildActivity(FolderListActivity.class, intent).setup();
		a = controller.get();
		// Runs what setup left queued on the main looper, so rows are bound before the caller
		// reads them.
		idle(0);
		return controller;
	}

	@After public void closeCursors() {
		// Every test sets a, through open() or directly, so this loop always has an activity to
		// ask.
		for (Cursor cursor : shadowOf(a).getManagedCursors()) {
			cursor.close();
		}
	}

	/**
	 * With zero, only tasks already due run. A positive value also moves the looper clock forward,
	 * which the long-press timer depends on.
	 */
	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	View row(int position) {
		return a.folderList.getChildAt(position);
	}

	String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	void touch(View row, int action, long down) {
		// Row left and top are in the list's coordinates, so the point lies 5 px inside the row at
		// half its height. The event goes to the list, which decides between click, long press and
		// scroll.
		MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, row.getLeft() + 5,
				row.getTop() + row.getHeight() / 2f, 0);
		a.folderList.dispatchTouchEvent(e);
		e.recycle();
	}

	void tap(int position) {
		long down = SystemClock.uptimeMillis();
		touch(row(position), MotionEvent.ACTION_DOWN, down);
		// DOWN and UP share one down time with no looper time between them, so the list sees a
		// plain click, not a long press.
		touch(row(position), MotionEvent.ACTION_UP, down);
	}

	/** Long-presses the row, then picks the bottom sheet's row titled with the string `title`. */
	void menu(int position, int title) {
		long down = SystemClock.uptimeMillis();
		touch(row(position), MotionEvent.ACTION_DOWN, down);
		// Holding 100 ms past the long-press timeout fires the long press, which opens the bottom
		// sheet before the finger lifts.
		idle(ViewConfiguration.getLongPressTimeout() + 100);
		touch(row(position), MotionEvent.ACTION_UP, down);
		ArrayList<View> found = new ArrayList<>();
		ShadowDialog.getLatestDialog().getWindow().getDecorView()
				.findViewsWithText(found, a.getString(title), View.FIND_VIEWS_WITH_TEXT);
		// The first view carrying the title is clicked. An empty match list throws here, failing
		// the test when the entry is absent.
		found.get(0).performClick();
		idle(0);
	}

	void grant() {
		// Grants decodeString(49) on the application; after this, the rename entry opens its
		// dialog instead of requesting.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(decodeString(49));
	}

	@Test public void listsFoldersWithVideoCountsOrTheEmptyMessage() throws Exception {
		files();
		ActivityController<FolderListActivity> controller = open();
		// Clips comes before Movies, and the icon text is the folder's video count.
		assertEquals(2, a.folderList.getChildCount());
		assertEquals("Clips", text(row(0), R.id.folder_name));
		assertEquals("1", text(row(0), R.id.icon));
		assertEquals("Movies", text(row(1), R.id.folder_name));
		assertEquals("2", text(row(1), R.id.icon));
		assertEquals(View.GONE, a.findViewById(R.id.empty_message).getVisibility());
		assertTrue(a.findViewById(R.id.adView).isShown());
		// all videos gone while away: the empty message at the return
		a1.delete();
		a2.delete();
		c1.delete();
		// The files are deleted while the activity exists; pausing and resuming makes it list
		// again and find no videos.
		controller.pause().resume();
		idle(0);
		assertEquals(View.VISIBLE, a.findViewById(R.id.empty_message).getVisibility());
		assertEquals(View.GONE, a.folderList.getVisibility());
	}

	@Test public void groupsVideosByFolderCountingFilesAndSummingBytes() throws Exception {
		files();
		open();
		// Index 0 is Clips and index 1 is Movies, the same order as the rows.
		MediaFolder clips = FolderListActivity.folders.get(0), movies = FolderListActivity.folders.get(1);
		assertEquals(1, clips.fileCount);
		assertEquals(c1.length(), clips.size);
		assertEquals(5000, clips.duration);
		assertEquals(2, movies.fileCount);
		assertEquals(a1.length() + a2.length(), movies.size);
		// 61000 + 62000 ms from a1 and a2.
		assertEquals(123000, movies.duration);
		assertEquals(new File(root, "Movies").getPath(), movies.path);
		// The second video of the Movies list, because a1 comes before a2.
		MediaFile second = FolderListActivity.folderVideos.get(1).get(1);
		assertEquals("a2.mp4", second.name);
		assertEquals(a2.getPath(), second.path);
		assertEquals(movies.path, second.folderPath);
		assertEquals("Movies", second.folderName);
	}

	@Test public void tapOpensTheFolderVideosAndAnOkReturnReloads() throws Exception {
		files();
		open();
		tap(1);
		Intent intent = shadowOf(a).getNextStartedActivity();
		assertEquals(VideoListActivity.class.getName(), intent.getComponent().getClassName());
		ArrayList<?> videos = (ArrayList<?>) intent.getSerializableExtra(decodeString(28));
		assertEquals(2, videos.size());
		assertEquals(a1.getPath(), ((MediaFile) videos.get(0)).path);
		a2.delete();
		// a2 is gone before RESULT_OK comes back, so the reload shows a count of 1 where there
		// were 2.
		shadowOf(a).receiveResult(intent, Activity.RESULT_OK, null);
		idle(0);
		assertEquals(1, FolderListActivity.folders.get(1).fileCount);
		assertEquals("1", text(row(1), R.id.icon));
	}

	@Test public void aDragBringsRowsPastTheScreenIntoViewAndATapOpensOne() throws Exception {
		root = MediaFiles.serve();
		// %02d gives F01 to F15, so the names sort in number order and F15 ends the list.
		for (int i = 1; i <= 15; i++) {
			MediaFiles.video(root, String.format("F%02d", i), "v.mp4", 1000);
		}
		open();
		assertTrue(a.folderList.getChildCount() < 15);
		for (int drag = 0; drag < 2; drag++) {
			long down = SystemClock.uptimeMillis();
			// Each pass starts with a DOWN 5 px above the list's bottom and moves up 40 px per
			// step as MOVE events. It idles after each step so the scroll is applied; two passes
			// reach the end.
			for (int y = a.folderList.getHeight() - 5, action = MotionEvent.ACTION_DOWN; y > 0; y -= 40, action = MotionEvent.ACTION_MOVE) {
				a.folderList.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, 5, y, 0));
				idle(0);
			}
			a.folderList.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 0, 0));
		}
		assertNull(shadowOf(a).getNextStartedActivity());
		int last = a.folderList.getChildCount() - 1;
		assertEquals("F15", text(row(last), R.id.folder_name));
		// F15's bottom meets the list's bottom, so the list has scrolled fully to the end, and no
		// drag opened a folder.
		assertEquals(a.folderList.getHeight(), row(last).getBottom());
		tap(last);
		ArrayList<?> videos = (ArrayList<?>) shadowOf(a).getNextStartedActivity().getSerializableExtra(decodeString(28));
		assertEquals(new File(root, "F15/v.mp4").getPath(), ((MediaFile) videos.get(0)).path);
	}

	@Test public void renameAsksPermissionRejectsEmptyNameThenRenamesFolderAndVideos() throws Exception {
		files();
		open();
		menu(1, R.string.menu_rename);
		// Without the permission, the first rename only requests decodeString(50) and shows no
		// dialog.
		assertEquals(decodeString(50), shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		grant();
		menu(1, R.string.menu_rename);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		EditText input = (EditText) shadowOf(dialog).getView();
		assertEquals("Movies", input.getText().toString());
		// A name of only a space is rejected: the field gets an error and the dialog stays open.
		input.setText(" ");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals(decodeString(29), input.getError().toString());
		assertTrue(dialog.isShowing());
		input.setText("Films");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(0);
		assertFalse(dialog.isShowing());
		File films = new File(root, "Films");
		// The folder itself was renamed on disk, with its videos moved along, and the model now
		// carries the new path and name.
		assertTrue(new File(films, "a2.mp4").isFile());
		assertFalse(new File(root, "Movies").exists());
		assertEquals(decodeString(35) + "Films", ShadowToast.getTextOfLatestToast());
		assertEquals("Films", text(row(1), R.id.folder_name));
		assertEquals(films.getPath(), FolderListActivity.folders.get(1).path);
		MediaFile second = FolderListActivity.folderVideos.get(1).get(1);
		assertEquals(new File(films, "a2.mp4").getPath(), second.path);
		assertEquals(films.getPath(), second.folderPath);
		assertEquals("Films", second.folderName);
	}

	@Test public void deleteAfterConfirmDeletesTheVideosAndDropsTheRow() throws Exception {
		files();
		open();
		grant();
		menu(1, R.string.menu_delete);
		AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(0);
		// Only the Movies videos are removed; c1 in Clips stays.
		assertFalse(a1.exists() || a2.exists());
		assertTrue(c1.exists());
		assertEquals(1, a.folderList.getChildCount());
		assertEquals("Clips", text(row(0), R.id.folder_name));
		// The toast joins decodeString(40), the mode value decodeString(47), decodeString(41) and
		// the folder name.
		assertEquals(decodeString(40) + decodeString(47) + decodeString(41) + "Movies", ShadowToast.getTextOfLatestToast());
	}

	@Test public void inAudioModeDeleteRemovesTheAudioFiles() throws Exception {
		files();
		// Written with the same MP4 boxes as the videos; only its .mp3 name sets it apart.
		File song = MediaFiles.video(root, "Music", "s1.mp3", 1000);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FolderListActivity.class).putExtra(decodeString(46), "");
		a = Robolectric.buildActivity(FolderListActivity.class, intent).setup().get();
		idle(0);
		// With the empty extra, only Music is listed, not Clips or Movies.
		assertEquals(1, a.folderList.getChildCount());
		grant();
		menu(0, R.string.menu_delete);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(0);
		assertFalse(song.exists());
		// Videos in other folders are untouched.
		assertTrue(a1.exists());
		assertEquals(0, a.folderList.getChildCount());
	}

	@Test public void propertiesShowLocationTotalDurationSizeAndFileCount() throws Exception {
		files();
		open();
		menu(1, R.string.menu_properties);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		View content = dialog.getWindow().getDecorView();
		assertEquals("Movies", text(content, R.id.dialog_title));
		// The location is the folder's parent, the temporary root, not the folder's own path.
		assertEquals(root.getPath(), text(content, R.id.file_location));
		// The duration is the 123000 ms total of a1 and a2, and the size is their summed bytes.
		// The count line is decodeString(27) followed by 2.
		assertEquals(MediaUtils.formatDuration(123000), text(content, R.id.file_duration));
		assertEquals(MediaUtils.formatSize(a1.length() + a2.length()), text(content, R.id.file_size));
		assertEquals(decodeString(27) + 2, text(content, R.id.no_of_files));
	}

	@Test public void menuSharesTheAppLinkRefreshesAndHomeFinishes() throws Exception {
		files();
		open();
		shadowOf(a).clickMenuItem(R.id.action_share);
		Intent chooser = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(decodeString(96), send.getAction());
		assertEquals(decodeString(95) + a.getPackageName(), send.getStringExtra(decodeString(97)));
		c1.delete();
		shadowOf(a).clickMenuItem(R.id.action_refresh);
		idle(0);
		// Refresh toasts decodeString(80) and reloads, dropping Clips because its only video, c1,
		// was deleted.
		assertEquals(decodeString(80), ShadowToast.getTextOfLatestToast());
		assertEquals(1, a.folderList.getChildCount());
		shadowOf(a).clickMenuItem(android.R.id.home);
		assertTrue(a.isFinishing());
	}

	@Test public void backAsksToExitRateOrStay() throws Exception {
		files();
		open();
		a.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Each back press opens a new dialog. The negative button closes it and keeps the activity
		// running.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle(0);
		assertFalse(dialog.isShowing() || a.isFinishing());
		a.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		idle(0);
		// The neutral button starts an intent whose data ends with the package name, and it leaves
		// the activity running.
		Intent rate = shadowOf(a).getNextStartedActivity();
		assertEquals(decodeString(42), rate.getAction());
		assertEquals(decodeString(43) + a.getPackageName(), rate.getDataString());
		assertFalse(a.isFinishing());
		a.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(0);
		// Only the positive button finishes the activity.
		assertTrue(a.isFinishing());
	}
}
