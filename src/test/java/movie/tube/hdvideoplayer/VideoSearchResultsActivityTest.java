/*
 * Tests the video search screen. Setup lists four videos in three folders and then opens the
 * screen. A typed query shows the videos of the folders whose names contain it, regardless of
 * case, and tapping a row starts the player on that video's folder. Each query is typed into the
 * search field and followed by a looper idle before rows are read.
 */
package movie.tube.hdvideoplayer;

import static app.strings.CompressedStrings.decodeString;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.model.MediaFile;

import java.io.File;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoSearchResultsActivityTest {
	VideoSearchResultsActivity a;

	/** Folders Home, Strip and Trips listed by FolderListActivity, then the search screen opened. */
	@Before public void open() throws Exception {
		File root = MediaFiles.serve();
		MediaFiles.video(root, "Home", "h1.mp4", 1000);
		MediaFiles.video(root, "Strip", "s1.mp4", 2000);
		MediaFiles.video(root, "Trips", "t1.mp4", 3000);
		MediaFiles.video(root, "Trips", "t2.mp4", 4000);
		// The folder list runs once before the search screen opens. Its cursor field is closed
		// here because that activity is not destroyed in this test.
		Robolectric.buildActivity(FolderListActivity.class, new Intent().putExtra(decodeString(46), decodeString(47))).setup().get().cursor.close();
		a = Robolectric.buildActivity(VideoSearchResultsActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
	}

	void type(String query) {
		((EditText) a.searchView.findViewById(R.id.search_src_text)).setText(query);
		shadowOf(Looper.getMainLooper()).idle();
	}

	String row(int i) {
		return ((TextView) a.listView.getChildAt(i).findViewById(R.id.txtTitle)).getText().toString();
	}

	@Test public void queryListsVideosOfMatchingFolders() {
		// tRIP matches Strip and Trips but not Home, so three rows show, in this order.
		type("tRIP");
		assertEquals(3, a.listView.getChildCount());
		assertEquals("s1.mp4", row(0));
		assertEquals("t1.mp4", row(1));
		assertEquals("t2.mp4", row(2));
		assertEquals(View.GONE, a.emptyMessageView.getVisibility());
		type("zoo");
		assertEquals(0, a.listView.getChildCount());
		assertEquals(View.VISIBLE, a.emptyMessageView.getVisibility());
	}

	@Test public void tapOpensPlayerOnThatVideo() {
		type("trip");
		// Row 2 is t2.mp4. The player gets only the two Trips videos with index 1, and it opens
		// t2.mp4.
		a.listView.performItemClick(a.listView.getChildAt(2), 2, 2);
		Intent intent = shadowOf(a).getNextStartedActivity();
		assertEquals(VideoViewActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(1, intent.getIntExtra(decodeString(211), -1));
		ArrayList<MediaFile> list = (ArrayList<MediaFile>) intent.getSerializableExtra(decodeString(212));
		assertEquals(2, list.size());
		assertEquals("Trips", list.get(0).folderName);
		assertEquals("t2.mp4", Robolectric.buildActivity(VideoViewActivity.class, intent).setup().get().currentVideo.name);
	}
}
