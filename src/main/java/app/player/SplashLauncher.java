/*
 * Sets up activity.interstitialAd with the popup string resource and a built request, registers
 * callbacks, then schedules a check 3000 ms later. Three callbacks, a(), a(int) and c(), each open
 * FolderListActivity with one extra and finish this activity; the rest are empty. When
 * interstitialAd.a.b() is true, the delayed check calls interstitialAd.a.c(); otherwise it opens
 * the folder list itself unless the activity is already finishing.
 */
package app.player;

import android.content.Intent;
import android.os.Handler;

import app.strings.CompressedStrings;
import b.e.b.a.a.b_2;
import b.e.b.a.a.d_2;
import b.e.b.a.a.h_2;

import movie.tube.hdvideoplayer.FolderListActivity;
import movie.tube.hdvideoplayer.MainActivity;
import movie.tube.hdvideoplayer.R;

/**
 * Loads the interstitial ad and opens the folder list once the ad is closed,
 * fails to load, or is not ready after the delay.
 */
public class SplashLauncher implements Runnable {

    public final MainActivity activity;

    public SplashLauncher(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A new object is created on each run and replaces any earlier one stored on the activity.
        activity.interstitialAd = new h_2(activity.getApplicationContext());
        activity.interstitialAd.a(activity.getString(R.string.popup));
        d_2 adRequest = new d_2.a().a();
        activity.interstitialAd.a.a(adRequest.a);
        activity.interstitialAd.a(new b_2() {
            @Override
            public void a() {
                // The next screen is started and this activity is then finished, so Back does not
                // return to it.
                Intent intent = new Intent(activity, FolderListActivity.class);
                intent.putExtra(CompressedStrings.decodeString(131), CompressedStrings.decodeString(132));
                activity.startActivity(intent);
                activity.finish();
            }

            @Override
            public void d() {
            }

            // This method takes an int and is separate from the no-argument a() above, but it
            // leads to the same screen.
            @Override
            public void a(int errorCode) {
                Intent intent = new Intent(activity, FolderListActivity.class);
                intent.putExtra(CompressedStrings.decodeString(127), CompressedStrings.decodeString(128));
                activity.startActivity(intent);
                activity.finish();
            }

            @Override
            public void e() {
            }

            @Override
            public void k() {
            }

            @Override
            public void c() {
                Intent intent = new Intent(activity, FolderListActivity.class);
                intent.putExtra(CompressedStrings.decodeString(129), CompressedStrings.decodeString(130));
                activity.startActivity(intent);
                activity.finish();
            }
        });
        // new Handler() binds to the calling thread's looper, so run must be called on a thread
        // that has one, such as the main thread.
        Handler handler = new Handler();
        // After 3 seconds show the ad if it is loaded, otherwise go straight on
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (activity.interstitialAd.a.b()) {
                    activity.interstitialAd.a.c();
                } else if (!activity.isFinishing()) {
                    Intent intent = new Intent(activity, FolderListActivity.class);
                    intent.putExtra(CompressedStrings.decodeString(133), CompressedStrings.decodeString(134));
                    activity.startActivity(intent);
                    activity.finish();
                }
            }
        }, 3000L);
    }
}
