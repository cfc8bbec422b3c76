/*
 * Runs the app headless under Robolectric on a real folder of media files, given as the first
 * argument, and reports the screen the user ends up on. main passes the folder through the
 * media.root system property and runs the nested AppRun test with JUnitCore. AppRun registers
 * FolderMediaProvider, launches MainActivity and grants any permission it asks for. It then
 * follows each activity that gets started, prints the folder rows or the empty message, and saves
 * the window as a PNG.
 */
package movie.tube.hdvideoplayer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import host.media.FolderMediaProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/** Starts the app on a folder of media files: prints the folder list the user sees and saves a screenshot. */
public class AppLauncher {
	public static void main(String[] args) {
		// JUnitCore gives the test no arguments, so the folder is passed as an absolute path in a
		// system property set before the run starts.
		System.setProperty("media.root", new File(args[0]).getAbsolutePath());
		Result result = new JUnitCore().run(Request.aClass(AppRun.class));
		result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
		// The exit status is 0 on success and 1 on any failure; each failure's stack trace has
		// already gone to standard error.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	/**
	 * Native graphics makes draw() produce real pixels. The qualifiers fix a 360 by 640 dp screen
	 * at mdpi, where one dp is one pixel.
	 */
	@RunWith(RobolectricTestRunner.class)
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	@Config(qualifiers = "w360dp-h640dp-mdpi")
	public static class AppRun {
		@Test public void run() throws Exception {
			Robolectric.setupContentProvider(FolderMediaProvider.class, "media");
			Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
			ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
			if (asked != null) { // the user grants what MainActivity asks for
				shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
				// A zero-filled array reports every permission as granted, because
				// PERMISSION_GRANTED is 0.
				activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
						new int[asked.requestedPermissions.length]);
			}
			// Four seconds of main-looper time in total let delayed posts, such as the splash, run
			// before started activities are read.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
			// Follows the chain of started activities, building each one from the intent that
			// started it. It stops when nothing more was started or when the intent names no
			// component class.
			for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null && next.getComponent() != null; ) {
				activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
						.asSubclass(Activity.class), next).setup().get();
				shadowOf(Looper.getMainLooper()).idle();
			}
			System.out.println("Screen: " + activity.getClass().getSimpleName());
			View list = activity.findViewById(R.id.folderListView);
			if (list != null && list.getVisibility() == View.VISIBLE) {
				for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
					View row = ((ViewGroup) list).getChildAt(i);
					System.out.println("  " + ((TextView) row.findViewById(R.id.folder_name)).getText()
							+ "  [" + ((TextView) row.findViewById(R.id.icon)).getText() + "]");
				}
			} else if (activity.findViewById(R.id.empty_message) != null) {
				System.out.println("  " + ((TextView) activity.findViewById(R.id.empty_message)).getText());
			}
			View decor = activity.getWindow().getDecorView();
			Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
			decor.draw(new Canvas(bitmap));
			File png = new File("target/start-screen.png").getAbsoluteFile();
			png.getParentFile().mkdirs();
			try (FileOutputStream out = new FileOutputStream(png)) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("Screenshot: " + png);
		}
	}
}
