/*
 * Startup screen that requests two runtime permissions and, once access is granted, posts a
 * SplashLauncher after one second. Permission results come back through onRequestPermissionsResult
 * and the c_2 callbacks a and b: b starts the same delayed launch, and a sends the user to a
 * settings dialog when a denied permission gets no rationale.
 */
package movie.tube.hdvideoplayer;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import app.player.SplashLauncher;
import app.strings.CompressedStrings;

import b.e.b.a.a.h_2;
import b.e.b.a.i.a.ay1;

import d.b.k.l;
import d.v.y;

import h.a.a.c_2;
import h.a.a.j.e_2;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialogHolderActivity;

public class MainActivity extends l
		implements c_2 {
	static {
		CompressedStrings.decodeString(145);
	}

	public h_2 interstitialAd;

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);

		ay1.a().a(this, null,
					   new b.e.b.a.a.q.c_2() {
						   @Override public void a(b.e.b.a.a.q.b_2 status) {
						   }
					   });
		askForPermissions();
		// The launch is posted here only when access is already granted; otherwise it waits for
		// callback b.
		if (d.i.i.a.a(this, CompressedStrings.decodeString(135)) == PackageManager.PERMISSION_GRANTED) {
			new Handler().postDelayed(new SplashLauncher(this), 1000);
		}

	}

	/**
	 * The annotation value 123 matches the request code used for both branches below.
	 */
	@h.a.a.a(123)
	private void askForPermissions() {

		String[] perms =
				{ CompressedStrings.decodeString(142), CompressedStrings.decodeString(143) };
		if (!y.a(this, perms)) {

			String name = CompressedStrings.decodeString(144);
			e_2 helper = e_2.a(this);
			String yes = helper.a().getString(android.R.string.ok);
			String no = helper.a().getString(android.R.string.cancel);
			// Clones give each helper call its own copy of the permission array.
			String[] permArray = perms.clone();

			if (y.a(helper.a(), permArray.clone())) {
				Object[] receivers = new Object[] { helper.a_4 };
				// every permission is reported as granted
				int[] grantResults = new int[permArray.length];

				for (int i = 0; i < permArray.length; i++) {
					grantResults[i] = PackageManager.PERMISSION_GRANTED;
				}

				y.a(123, permArray,
						grantResults, receivers);
			} else {
				helper.a(name, yes, no, -1, 123, perms.clone());
			}
		}
	}

	/**
	 * Stops at the first permission for which helper.a returns false, opening one settings dialog
	 * with request code 16061 through the Activity or Fragment held in builder.i.
	 */
	@Override public void a(int requestCode, List<String> perms) {
		e_2 helper = e_2.a(this);
		for (String permission : perms) {
			boolean showRationale = helper.a(permission);
			if (!showRationale) {

				h.a.a.b_2 builder;

				String rationale = null;
				// Each label starts as null, so TextUtils.isEmpty always holds and the default
				// string resource is used.
				if (TextUtils.isEmpty(rationale)) {
					rationale = getString(h.a.a.e_2.rationale_ask_again);
				}

				String title = null;
				if (TextUtils.isEmpty(title)) {
					title = getString(h.a.a.e_2.title_settings_dialog);
				}

				String positiveButton = null;
				if (TextUtils.isEmpty(positiveButton)) {
					positiveButton = getString(android.R.string.ok);
				}

				String negativeButton = null;
				if (TextUtils.isEmpty(negativeButton)) {
					negativeButton = getString(android.R.string.cancel);
				}

				builder = new h.a.a.b_2(this, -1, rationale, title,
						positiveButton, negativeButton,
						16061, 0, null);

				Intent intent =
						AppSettingsDialogHolderActivity
								.a(builder.j, builder);
				Object object = builder.i;
				if (object instanceof Activity) {
					((Activity) object).startActivityForResult(intent,
							builder.g);
				} else if (object instanceof Fragment) {
					((Fragment) object).a(intent,
							builder.g);
				}
				break;
			}
		}
	}

	@Override public void b(int requestCode, List<String> perms) {
		// Same one-second delayed launch as in onCreate.
		new Handler().postDelayed(new SplashLauncher(this), 1000);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions,
			int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// This activity is the only receiver the result is forwarded to.
		Object[] receivers = new Object[] { this };

		y.a(
				requestCode, permissions, grantResults, receivers);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
}
