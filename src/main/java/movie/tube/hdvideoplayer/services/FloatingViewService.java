/*
 * Plays a list of media files in a small video window drawn over other apps through the
 * WindowManager. onCreate inflates the window, finds its video, seek bar, time text, play/pause
 * icon and controls, adds it as a non-focusable translucent overlay and wires the touch and click
 * handlers. onStartCommand then reads the list and index from the intent, starts the chosen file
 * and posts the progress updater. Taps on the video pass through a GestureDetector to TapListener,
 * which flips the controls and reschedules hideControlsTask on controlsView. The close button
 * stops the service, and onDestroy takes the overlay window away.
 */
package movie.tube.hdvideoplayer.services;

import android.annotation.TargetApi;
import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import app.model.MediaFile;
import app.strings.CompressedStrings;
import movie.tube.hdvideoplayer.R;

import java.util.ArrayList;

public class FloatingViewService extends Service {

    public GestureDetector.SimpleOnGestureListener gestureListener =
            new TapListener();
    public class TapListener extends GestureDetector.SimpleOnGestureListener{
        // Toggles the controls and hides them again after five seconds
        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Dropping any pending hide first means each tap restarts the five-second timer
            // instead of letting an earlier tap's timer fire early.
            controlsView.removeCallbacks(hideControlsTask);
            controlsView.setVisibility(controlsView.getVisibility() == View.GONE ?
                    View.VISIBLE : View.GONE);
            // Reads controlsView's visibility after the toggle above, so the play/pause icon
            // always ends up matching the controls.
            playPauseIcon.setVisibility(controlsView.getVisibility() == View.GONE ?
                    View.GONE : View.VISIBLE);
            // Posted even when the controls were just hidden; hideControlsTask then finds them
            // gone and changes nothing.
            controlsView.postDelayed(hideControlsTask, 5000L);
            return super.onSingleTapConfirmed(e);
        }
    }

    public FloatingViewService() {
        new GestureDetector(gestureListener);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Used only in case of bound services.
        return null;
    }

    public View controlsView;
    // Updates the seek bar and the playback time text every 100 ms
    public Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            try {
                // Clears any queued copy of this runnable, so posting it again from a later
                // onStartCommand does not stack several update loops.
                videoView.removeCallbacks(progressUpdater);
                double position = videoView.getCurrentPosition();
                // Until playback reports a position the seek bar is left as it is, while the time
                // text below still shows zero.
                if (position > 0) {
                    seekBar.setMax(videoView.getDuration());
                    seekBar.setProgress((int) position);
                }
                // Splits milliseconds into parts: for 3,725,500 ms, hours is 1, the remainder
                // 125,500 leaves 5,500 ms as seconds (5.5, cast to 5) and 125,500 / 60,000 gives 2
                // minutes.
                int hours = (int) (position / 3.6E06);
                position %= 3.6E06;
                double seconds = position % 60000.0;
                position /= 60000.0;
                int minutes = (int) position;
                seconds /= 1000.0;

                String playbackTimeString;
                // The hours field appears only once a full hour has played; both format strings
                // come from CompressedStrings.
                if (hours > 0)
                    playbackTimeString = String.format(CompressedStrings.decodeString(146), hours, minutes, (int)seconds);
                else
                    playbackTimeString = String.format(CompressedStrings.decodeString(147), minutes, (int)seconds);

                timeText.setText(playbackTimeString);
                // Re-posting on videoView keeps the loop going; an exception before this point
                // ends the loop, since the catch does not reschedule.
                videoView.postDelayed(this, 100L);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    public ImageView playPauseIcon;
    public VideoView videoView;
    public SeekBar seekBar;
    public int currentIndex;
    public ArrayList<MediaFile> videoList = new ArrayList<>();
    public TextView timeText;

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        floatingView = LayoutInflater.from(this).inflate(R.layout.floating_view, new FrameLayout(this), false);
        videoView = floatingView.findViewById(R.id.floating_video);
        controlsView = floatingView.findViewById(R.id.floating_controls);
        seekBar = floatingView.findViewById(R.id.floating_seek_bar);
        timeText = floatingView.findViewById(R.id.floating_time);
        playPauseIcon = floatingView.findViewById(R.id.floating_play_pause);
        // Width and height come from the inflated root's layout params, which are kept because
        // inflate was given a FrameLayout parent with attachToRoot false. Android O and later need
        // TYPE_APPLICATION_OVERLAY for such a window, and FLAG_NOT_FOCUSABLE leaves key input to
        // the app below.
        windowManager.addView(floatingView, new WindowManager.LayoutParams(floatingView.getLayoutParams().width,
                floatingView.getLayoutParams().height, Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ?
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT));
        final GestureDetector gestureDetector = new GestureDetector(this, gestureListener);
        videoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                // Consuming every touch lets the detector see the whole gesture, which it needs to
                // confirm a single tap.
                return true;
            }
        });
        playPauseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView.isPlaying())
                    videoView.pause();
                else
                    videoView.start();
            }
        });
        floatingView.findViewById(R.id.floating_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopSelf();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only a view inflated in onCreate is handed back to the window manager.
        if (floatingView != null) {
            windowManager.removeView(floatingView);
        }
    }

    public WindowManager windowManager;
    public View floatingView;
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The list and index are read under keys from CompressedStrings; the index defaults to 0,
        // and one outside the list throws from get.
        videoList = (ArrayList<MediaFile>) intent.getSerializableExtra(CompressedStrings.decodeString(151));
        currentIndex = intent.getIntExtra(CompressedStrings.decodeString(152), 0);
        MediaFile file = videoList.get(currentIndex);
        videoView.setVideoPath(file.path);
        videoView.start();
        videoView.post(progressUpdater);

        // A restart after the process is gone brings the last intent back
        return START_REDELIVER_INTENT;
    }

    /**
     * Hides the icon and the controls together, and only while the controls are still visible.
     */
    public Runnable hideControlsTask = new Runnable() {
        @Override
        public void run() {
            try {
                if (controlsView.getVisibility() == View.VISIBLE) {
                    playPauseIcon.setVisibility(View.GONE);
                    controlsView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
}
