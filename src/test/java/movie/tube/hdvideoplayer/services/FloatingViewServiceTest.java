/*
 * Tests the service that plays a clip in a small overlay window. It covers starting with a list
 * and index, toggling playback, controls shown on a tap that later hide, reuse of one window
 * across starts, closing, and the time label. Each test builds its intent with intent(index) over
 * two fixed paths and starts the service through start(). It then reads the shadow window
 * manager's views and the service's fields, advancing the main looper so posted and delayed work
 * can run.
 */
package movie.tube.hdvideoplayer.services;

import static app.strings.CompressedStrings.decodeString;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import app.model.MediaFile;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import movie.tube.hdvideoplayer.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class FloatingViewServiceTest {
    /**
     * Kept so a test can send a further start command to, or destroy, the same service instance.
     */
    private ServiceController<FloatingViewService> controller;

    /**
     * Only path is set on each file, so index 1 picks /v/b.mp4. The extra keys are the ones the
     * full player's menu button is checked to send.
     */
    private static Intent intent(int index) {
        ArrayList<MediaFile> list = new ArrayList<>();
        for (String path : new String[] {"/v/a.mp4", "/v/b.mp4"}) {
            MediaFile file = new MediaFile();
            file.path = path;
            list.add(file);
        }
        return new Intent(RuntimeEnvironment.getApplication(), FloatingViewService.class)
                .putExtra(decodeString(151), list).putExtra(decodeString(152), index);
    }

    private FloatingViewService start() {
        // Creates the service and delivers one start command with flags 0 and start id 1. The 100
        // ms idle runs posted setup before any checks.
        controller = Robolectric.buildService(FloatingViewService.class, intent(1)).create().startCommand(0, 1);
        idle(100);
        return controller.get();
    }

    private static List<View> windows(FloatingViewService service) {
        // Views added through the service's window manager, read from its Robolectric shadow.
        return ((ShadowWindowManagerImpl) Shadow.extract(service.windowManager)).getViews();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void startedWithListShowsChosenVideoPlayingInOverlay() {
        FloatingViewService service = start();
        assertTrue(windows(service).contains(service.floatingView));
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) service.floatingView.getLayoutParams();
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, params.type);
        float density = service.getResources().getDisplayMetrics().density;
        // The window is 240 by 135 dp, a 16:9 box, rounded to pixels.
        assertEquals(Math.round(240 * density), params.width);
        assertEquals(Math.round(135 * density), params.height);
        assertEquals("/v/b.mp4", shadowOf(service.videoView).getVideoPath());
        assertTrue(service.videoView.isPlaying());
        service.playPauseIcon.performClick();
        assertFalse(service.videoView.isPlaying());
        service.playPauseIcon.performClick();
        assertTrue(service.videoView.isPlaying());
    }

    @Test
    public void tapShowsControlsThatHideAfterFiveSeconds() {
        FloatingViewService service = start();
        long t = SystemClock.uptimeMillis();
        // A down and then an up 50 ms later at the same point make a tap on the window.
        service.floatingView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        service.floatingView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        idle(1000);
        assertEquals(View.VISIBLE, service.controlsView.getVisibility());
        assertEquals(View.VISIBLE, service.playPauseIcon.getVisibility());
        idle(5000);
        assertEquals(View.GONE, service.controlsView.getVisibility());
        assertEquals(View.GONE, service.playPauseIcon.getVisibility());
    }

    @Test
    public void aSecondStartPlaysInTheOneWindowThatCloseRemoves() {
        FloatingViewService service = start();
        // A second start with index 0 goes to the same service instance.
        controller.withIntent(intent(0)).startCommand(0, 2);
        // a restart after the process is gone brings this same intent back, never a null one
        assertEquals(Service.START_REDELIVER_INTENT, service.onStartCommand(intent(0), 0, 3));
        // There is still one overlay window, now playing the first path.
        assertEquals(1, windows(service).size());
        assertEquals("/v/a.mp4", shadowOf(service.videoView).getVideoPath());
        service.floatingView.findViewById(R.id.floating_close).performClick();
        assertTrue(shadowOf(service).isStoppedBySelf());
        // Close only makes the service stop itself; the window is removed when destroy runs.
        controller.destroy();
        assertTrue(windows(service).isEmpty());
    }

    @Test
    public void timeTextAndSeekBarUnderAndOverAnHour() {
        FloatingViewService service = start();
        // The 5,000,000 ms duration is over an hour, yet the 307,000 ms position (5 min 7 s) uses
        // the two-field format, so the format follows the position.
        shadowOf(service.videoView).setDuration(5_000_000);
        service.videoView.seekTo(307_000);
        // The 200 ms idle lets the periodic update reach the label and the seek bar.
        idle(200);
        assertEquals(String.format(decodeString(147), 5, 7), service.timeText.getText().toString());
        assertEquals(5_000_000, service.seekBar.getMax());
        assertEquals(307_000, service.seekBar.getProgress());
        // 3,723,000 ms is 1 h 2 min 3 s, shown with the three-field format.
        service.videoView.seekTo(3_723_000);
        idle(200);
        assertEquals(String.format(decodeString(146), 1, 2, 3), service.timeText.getText().toString());
    }
}
