package movie.tube.hdvideoplayer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import app.strings.CompressedStrings;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import pub.devrel.easypermissions.AppSettingsDialogHolderActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/** Launches MainActivity, answers its permission request (if any) with the given result, lets the splash run. */
	ShadowActivity launch(int answer) {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
		if (asked != null) {
			if (answer == PackageManager.PERMISSION_GRANTED) {
				shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
			}
			int[] results = new int[asked.requestedPermissions.length];
			Arrays.fill(results, answer);
			activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		return shadowOf(activity);
	}

	@Test public void launchLeadsToFolderListOnlyWithStoragePermission() {
		// denied for good (no rationale to show): the app-settings dialog's holder is started last, not the list
		ShadowActivity denied = launch(PackageManager.PERMISSION_DENIED);
		assertEquals(AppSettingsDialogHolderActivity.class.getName(),
				denied.getNextStartedActivity().getComponent().getClassName());
		// granted when asked, then already granted at the next launch: the folder list in video mode
		for (int run = 0; run < 2; run++) {
			Intent next = launch(PackageManager.PERMISSION_GRANTED).getNextStartedActivity();
			assertEquals(FolderListActivity.class.getName(), next.getComponent().getClassName());
			assertEquals(CompressedStrings.decodeString(134), next.getStringExtra(CompressedStrings.decodeString(133)));
		}
	}
}
