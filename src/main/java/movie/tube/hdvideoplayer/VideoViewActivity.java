/*
 * Plays a list of MediaFile entries passed in the starting intent, beginning at the given index.
 * onCreate binds the views, attaches the app.player listeners and calls playVideo. Each listener
 * receives this activity and works through its public fields. playVideo loads the current entry
 * with the position saved in default shared preferences under the video's path, and onPause writes
 * the position back there. One handler drives the periodic progress update and another hides the
 * controls after a delay. The menu button hands playback over to FloatingViewService.
 */
package movie.tube.hdvideoplayer;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import app.model.MediaFile;
import app.player.AudioTrackPreparedListener;
import app.player.CompletionListener;
import app.player.FitWidthClickListener;
import app.player.FourThreeClickListener;
import app.player.FullScreenClickListener;
import app.player.LandscapeClickListener;
import app.player.LockClickListener;
import app.player.NextClickListener;
import app.player.NoOpClickListener;
import app.player.PauseClickListener;
import app.player.PlayClickListener;
import app.player.PlayPauseClickListener;
import app.player.PlaybackSpeedClickListener;
import app.player.PortraitClickListener;
import app.player.PreviousClickListener;
import app.player.ProgressSeekListener;
import app.player.ScreenshotClickListener;
import app.player.UnlockClickListener;
import app.player.VolumeSeekListener;
import app.util.MediaUtils;

import d.b.k.l;

import app.strings.CompressedStrings;

import movie.tube.hdvideoplayer.services.FloatingViewService;

import java.util.ArrayList;

/**
 * Player screen: plays videoList from currentIndex, with the controls of app.player.
 */
public class VideoViewActivity extends l {
    /**
     * Static, so every instance shares it and it keeps its value across activity restarts in the
     * same process.
     */
    public static int seekBarMaxSet = 0;
    public VideoView videoView;
    /**
     * Not assigned anywhere in this class. setPlaybackSpeed and the audio track dialog both call
     * it, so it must be set before either runs.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Given each video's path by playVideo.
     */
    public MediaMetadataRetriever frameRetriever = new MediaMetadataRetriever();
    public AudioManager audioManager;
    /**
     * Highest volume of the music stream, also used as the volume seek bar's maximum.
     */
    public int maxVolume;
    public Bundle extras;
    public ArrayList<MediaFile> videoList;
    /**
     * playVideo reads videoList.get(currentIndex), so the value must stay between 0 and size - 1
     * whenever playVideo runs.
     */
    public int currentIndex;
    public MediaFile currentVideo;
    public boolean resumePlayback;
    public boolean controlsEnabled = true;
    /**
     * While true, hideControlsRunnable leaves the controls on screen.
     */
    public boolean locked = false;
    public int speedProgress = 5;
    /**
     * Paired with audioTrackIndexes: dialog item i shows audioTrackNames[i] and selects the track
     * at audioTrackIndexes[i], so both lists must keep the same length and order.
     */
    public ArrayList<String> audioTrackNames = new ArrayList<>();
    public ArrayList<Integer> audioTrackIndexes = new ArrayList<>();
    /**
     * Stays -1 until a track is picked in the audio track dialog.
     */
    public int selectedAudioTrack = -1;
    public TextView coverView;
    public TextView titleText;
    public TextView timeText;
    public TextView volumeText;
    public TextView aspectRatioText;
    public View controlsLayout;
    public View topLayout;
    public View bottomLayout;
    public SeekBar seekBar;
    public SeekBar volumeSeekBar;
    public Button backButton;
    public Button playButton;
    public Button pauseButton;
    public Button nextButton;
    public Button previousButton;
    public Button speedButton;
    public Button audioTrackButton;
    public Button screenshotButton;
    public Button lockButton;
    public Button unlockButton;
    public Button menuButton;
    public Button portraitButton;
    public Button landscapeButton;
    public Button fourThreeButton;
    public Button fitWidthButton;
    public Button fullScreenButton;
    /**
     * Both handlers bind to the looper of the thread that constructs the activity, so their
     * runnables run on that thread.
     */
    public Handler progressHandler = new Handler();
    public Handler controlsHandler = new Handler();

    // Moves the seek bar and the time with the playback, once a second
    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            seekBar.setProgress(videoView.getCurrentPosition());
            timeText.setText(MediaUtils.formatDuration(videoView.getCurrentPosition()));
            // Reposts itself, so once it is posted it repeats every second until it is removed
            // from progressHandler.
            progressHandler.postDelayed(this, 1000L);
        }
    };

    public Runnable hideControlsRunnable = new Runnable() {
        @Override
        public void run() {
            if (!locked) {
                controlsLayout.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_view);

        videoView = findViewById(R.id.video_view);
        coverView = findViewById(R.id.cover_view);
        titleText = findViewById(R.id.title_text);
        timeText = findViewById(R.id.time_text);
        volumeText = findViewById(R.id.volume_text);
        aspectRatioText = findViewById(R.id.aspect_ratio_text);
        controlsLayout = findViewById(R.id.controls_layout);
        topLayout = findViewById(R.id.top_layout);
        bottomLayout = findViewById(R.id.bottom_layout);
        seekBar = findViewById(R.id.seek_bar);
        volumeSeekBar = findViewById(R.id.volume_seek_bar);
        backButton = findViewById(R.id.back_button);
        playButton = findViewById(R.id.play_button);
        pauseButton = findViewById(R.id.pause_button);
        nextButton = findViewById(R.id.next_button);
        previousButton = findViewById(R.id.previous_button);
        speedButton = findViewById(R.id.speed_button);
        audioTrackButton = findViewById(R.id.ic_audio_tracks);
        screenshotButton = findViewById(R.id.screenshot_button);
        lockButton = findViewById(R.id.lock_button);
        unlockButton = findViewById(R.id.unlock_button);
        menuButton = findViewById(R.id.menu_button);
        portraitButton = findViewById(R.id.portrait_button);
        landscapeButton = findViewById(R.id.landscape_button);
        fourThreeButton = findViewById(R.id.four_three_button);
        fitWidthButton = findViewById(R.id.fit_width_button);
        fullScreenButton = findViewById(R.id.full_screen_button);

        extras = getIntent().getExtras();
        // The raw cast defers type checks: a list holding anything but MediaFile fails in
        // playVideo with a ClassCastException. A missing extra leaves videoList null, and
        // playVideo throws.
        videoList = (ArrayList) getIntent().getSerializableExtra(CompressedStrings.decodeString(186));
        // Defaults to the first entry when the intent carries no index.
        currentIndex = getIntent().getIntExtra(CompressedStrings.decodeString(185), 0);

        videoView.setOnPreparedListener(new AudioTrackPreparedListener(this));
        videoView.setOnCompletionListener(new CompletionListener(this));
        coverView.setOnClickListener(new PlayPauseClickListener(this));
        playButton.setOnClickListener(new PlayClickListener(this));
        pauseButton.setOnClickListener(new PauseClickListener(this));
        nextButton.setOnClickListener(new NextClickListener(this));
        previousButton.setOnClickListener(new PreviousClickListener(this));
        speedButton.setOnClickListener(new PlaybackSpeedClickListener(this));
        screenshotButton.setOnClickListener(new ScreenshotClickListener(this));
        lockButton.setOnClickListener(new LockClickListener(this));
        unlockButton.setOnClickListener(new UnlockClickListener(this));
        // Each aspect button shows the mode in use; a click on it moves to the next mode
        fullScreenButton.setOnClickListener(new FourThreeClickListener(this));
        fourThreeButton.setOnClickListener(new FitWidthClickListener(this));
        fitWidthButton.setOnClickListener(new FullScreenClickListener(this));
        // The landscape button turns the screen to landscape and then gives way to the portrait one
        landscapeButton.setOnClickListener(new LandscapeClickListener(this));
        portraitButton.setOnClickListener(new PortraitClickListener(this));
        // Taps on the bars stay there instead of reaching the video below
        topLayout.setOnClickListener(new NoOpClickListener(this));
        bottomLayout.setOnClickListener(new NoOpClickListener(this));
        seekBar.setOnSeekBarChangeListener(new ProgressSeekListener(this));

        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        volumeSeekBar.setMax(maxVolume);
        // The listener is attached before the first setProgress. When the current volume isn't 0,
        // the listener therefore receives that change too, with fromUser false.
        volumeSeekBar.setOnSeekBarChangeListener(new VolumeSeekListener(this));
        volumeSeekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));

        videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controlsLayout.setVisibility(View.VISIBLE);
                // Removing the pending hide before posting a new one means only the latest tap
                // counts. For example, taps at 0 s and 2 s hide the controls at 5 s, not at 3 s.
                controlsHandler.removeCallbacks(hideControlsRunnable);
                controlsHandler.postDelayed(hideControlsRunnable, 3000L);
            }
        });
        audioTrackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(VideoViewActivity.this);
                builder.setItems(audioTrackNames.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the position of the tapped dialog item and is mapped to a
                        // player track index. With an empty list the dialog has no items, and this
                        // never runs.
                        mediaPlayer.selectTrack(audioTrackIndexes.get(which));
                        selectedAudioTrack = audioTrackIndexes.get(which);
                    }
                });
                builder.show();
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Goes on in the floating player with the same list and video
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VideoViewActivity.this, FloatingViewService.class);
                intent.putExtra(CompressedStrings.decodeString(151), videoList);
                intent.putExtra(CompressedStrings.decodeString(152), currentIndex);
                startService(intent);
                // finish runs after the service start. onPause then still runs and saves this
                // video's position.
                finish();
            }
        });

        // Called after every listener is attached, so the first video's prepared and completion
        // callbacks are caught.
        playVideo();
    }

    /**
     * Loads videoList[currentIndex] with its saved position; it starts at once when a video was
     * already started (cover hidden), otherwise the cover waits for a tap.
     */
    public void playVideo() {
        currentVideo = videoList.get(currentIndex);
        // Falls back to 0 when nothing was saved for this path.
        currentVideo.position = PreferenceManager.getDefaultSharedPreferences(this).getInt(currentVideo.path, 0);
        resumePlayback = true;
        // Stops the previously loaded video before the new path replaces it.
        videoView.stopPlayback();
        videoView.setVideoPath(currentVideo.path);
        titleText.setText(currentVideo.name);
        // progressRunnable sets the progress in milliseconds from getCurrentPosition. The duration
        // must be in milliseconds too for the bar to span the whole video.
        seekBar.setMax(currentVideo.duration);
        // MediaMetadataRetriever.setDataSource throws IllegalArgumentException for a path it can't
        // open, which ends playVideo at this point.
        frameRetriever.setDataSource(currentVideo.path);
        if (coverView.getVisibility() == View.GONE) {
            // callOnClick runs the cover's PlayPauseClickListener, just as a tap would.
            coverView.callOnClick();
        }
    }

    /**
     * Static and taking the activity so listeners can call it. PlaybackParams needs API 23, and a
     * speed of 2.0f plays twice as fast.
     */
    public static void setPlaybackSpeed(VideoViewActivity activity, float speed) {
        activity.mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speed));
    }

    // LockClickListener hides the bars; the playback buttons and the seek bar go too, as
    // UnlockClickListener brings them back
    public void onControlsLocked() {
        seekBar.setVisibility(View.GONE);
        previousButton.setVisibility(View.GONE);
        nextButton.setVisibility(View.GONE);
        playButton.setVisibility(View.GONE);
        pauseButton.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // A finished video keeps the 0 that CompletionListener saved
        if (videoView.getCurrentPosition() < videoView.getDuration()) {
            // For example, leaving at 42,000 of 60,000 ms stores 42000 under the video's path, and
            // the next playVideo for that path reads it back.
            currentVideo.position = videoView.getCurrentPosition();
            // commit writes synchronously, so the value is stored before onPause returns.
            PreferenceManager.getDefaultSharedPreferences(this).edit()
                    .putInt(currentVideo.path, currentVideo.position).commit();
        }
    }
}
