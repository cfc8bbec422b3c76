/*
 * Drives the full-screen player through Robolectric. Each test opens the activity on a list of
 * clips, then taps its buttons or fires the video view's listeners. It checks the video view
 * shadow, view visibility, preferences, toasts and started intents. Timed behaviour, such as the
 * controls hiding, is checked by advancing the main looper with idle. Tests that need a prepared
 * MediaPlayer pass the player field to the prepared listener, which records speed and track
 * choices in the speed and picked fields.
 */
package movie.tube.hdvideoplayer;

import static app.strings.CompressedStrings.decodeString;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import app.model.MediaFile;
import app.util.MediaUtils;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Constructor;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class VideoViewActivityTest {
	VideoViewActivity a;
	/**
	 * Speed from the last setPlaybackParams call on player; it stays 0 until a call is made.
	 */
	float speed;
	/**
	 * Index from the last selectTrack call; -1 means no call was made.
	 */
	int picked = -1;
	/**
	 * Returned by getTrackInfo at call time, so a test must replace it before the prepared
	 * listener reads it.
	 */
	MediaPlayer.TrackInfo[] tracks = {};
	/** The host's MediaPlayer, with the track table and calls the shadow lacks. */
	MediaPlayer player = new MediaPlayer() {
		@Override public TrackInfo[] getTrackInfo() {
			return tracks;
		}
		@Override public void selectTrack(int index) {
			picked = index;
		}
		@Override public void setPlaybackParams(PlaybackParams params) {
			speed = params.getSpeed();
		}
	};

	/** Opens the player on video `position` of clip0..clip{count-1}, as the video list does. */
	ActivityController<VideoViewActivity> open(int position, int count) {
		ArrayList<MediaFile> list = new ArrayList<>();
		for (int i = 0; i < count; i++) {
			MediaFile file = new MediaFile();
			file.name = "clip" + i + ".mp4";
			file.path = "/videos/" + file.name;
			// Durations grow by one second per clip: clip0 is 60000 ms and clip2 is 62000 ms, the
			// seek bar maximum checked after moving to clip2.
			file.duration = 60000 + i * 1000;
			list.add(file);
		}
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoViewActivity.class)
				.putExtra(decodeString(186), list).putExtra(decodeString(185), position);
		// setup runs create, start and resume, so the activity is already showing its first video
		// when returned.
		ActivityController<VideoViewActivity> controller = Robolectric.buildActivity(VideoViewActivity.class, intent).setup();
		a = controller.get();
		return controller;
	}

	ShadowVideoView video() {
		return shadowOf(a.videoView);
	}

	void idle(int seconds) {
		// Moves the main looper's clock forward, running delayed posts such as progress updates
		// and control hiding.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	@Test public void opensAndPlaysTheTappedVideoThenHandsItToTheFloatingPlayer() {
		open(1, 3);
		assertEquals("/videos/clip1.mp4", video().getVideoPath());
		assertEquals("clip1.mp4", a.titleText.getText().toString());
		// Loading the path does not start playback; the cover must be tapped first.
		assertEquals(ShadowVideoView.STOP, video().getCurrentVideoState());
		a.coverView.performClick();
		assertEquals(ShadowVideoView.START, video().getCurrentVideoState());
		assertEquals(View.GONE, a.coverView.getVisibility());
		assertEquals(View.VISIBLE, a.pauseButton.getVisibility());
		// The menu button hands the whole list (3 clips) and the current index (1) to the floating
		// service, then closes this screen.
		a.menuButton.performClick();
		Intent service = shadowOf(a).getNextStartedService();
		assertEquals(3, ((ArrayList) service.getSerializableExtra(decodeString(151))).size());
		assertEquals(1, service.getIntExtra(decodeString(152), -1));
		assertTrue(a.isFinishing());
	}

	@Test public void nextAndPreviousWrapAndKeepPlaying() {
		open(2, 3);
		a.coverView.performClick();
		// From the last of three clips, next wraps to index 0 and keeps playing; previous from 0
		// wraps back to index 2.
		a.nextButton.performClick();
		assertEquals("/videos/clip0.mp4", video().getVideoPath());
		assertEquals("clip0.mp4", a.currentVideo.name);
		assertEquals(ShadowVideoView.START, video().getCurrentVideoState());
		a.previousButton.performClick();
		assertEquals("/videos/clip2.mp4", video().getVideoPath());
		a.previousButton.performClick();
		assertEquals(1, a.currentIndex);
		// While paused, next still moves from 1 to index 2; play then shows that clip's 62000 ms
		// length on the seek bar.
		a.pauseButton.performClick();
		a.nextButton.performClick();
		a.playButton.performClick();
		assertEquals(62000, a.seekBar.getMax());
	}

	@Test public void pauseAndPlayWithTheProgressAndTheControlsHiding() {
		open(0, 1);
		a.coverView.performClick();
		a.pauseButton.performClick();
		assertEquals(ShadowVideoView.PAUSE, video().getCurrentVideoState());
		assertEquals(View.VISIBLE, a.coverView.getVisibility());
		assertEquals(View.VISIBLE, a.playButton.getVisibility());
		a.playButton.performClick();
		assertEquals(ShadowVideoView.START, video().getCurrentVideoState());
		assertEquals(View.GONE, a.coverView.getVisibility());
		// The position 5000 is set while playing. The tap below shows the controls, and the idle
		// lets the progress update reach the seek bar and the time text.
		a.videoView.seekTo(5000);
		a.videoView.performClick();
		idle(2);
		assertEquals(5000, a.seekBar.getProgress());
		assertEquals(MediaUtils.formatDuration(5000), a.timeText.getText().toString());
		assertEquals(View.VISIBLE, a.controlsLayout.getVisibility());
		// The controls are still up 2 s after the tap but gone by 4 s.
		idle(2);
		assertEquals(View.GONE, a.controlsLayout.getVisibility());
		a.videoView.performClick();
		assertEquals(View.VISIBLE, a.controlsLayout.getVisibility());
	}

	@Test public void completionGoesNextAndStopsAtTheLast() {
		open(0, 2);
		a.coverView.performClick();
		// Completing clip0 of two moves to clip1, plays it, and stores position 0 under clip0's
		// path.
		video().getOnCompletionListener().onCompletion(null);
		assertEquals("/videos/clip1.mp4", video().getVideoPath());
		assertEquals(ShadowVideoView.START, video().getCurrentVideoState());
		assertEquals(0, PreferenceManager.getDefaultSharedPreferences(a).getInt("/videos/clip0.mp4", -1));
		// A second completion, on the last clip, stays on that clip and shows the paused state;
		// the controls hide within 1 s.
		video().getOnCompletionListener().onCompletion(null);
		assertEquals("/videos/clip1.mp4", video().getVideoPath());
		assertEquals(View.VISIBLE, a.coverView.getVisibility());
		assertEquals(View.VISIBLE, a.playButton.getVisibility());
		assertEquals(View.GONE, a.pauseButton.getVisibility());
		idle(1);
		assertEquals(View.GONE, a.controlsLayout.getVisibility());
	}

	@Test public void onlyTheUsersSeekMovesTheVideo() {
		open(0, 1);
		a.coverView.performClick();
		// A D-pad step moves the bar by the platform's default key increment, a twentieth of its
		// 60000 ms maximum, so the video seeks to 3000.
		a.seekBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
		assertEquals(3000, a.videoView.getCurrentPosition());
		// A progress change made from code is not from the user, so the video stays at 3000.
		a.seekBar.setProgress(9000);
		assertEquals(3000, a.videoView.getCurrentPosition());
	}

	@Test public void volumeSetsTheStreamAndShowsPercent() {
		((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
		open(0, 1);
		assertEquals("0", a.volumeText.getText().toString());
		// A fifth of the maximum volume shows as 20, so the label is a percentage.
		a.volumeSeekBar.setProgress(a.maxVolume / 5);
		assertEquals(a.maxVolume / 5, a.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertEquals("20", a.volumeText.getText().toString());
		a.volumeSeekBar.setProgress(0);
		assertEquals("0", a.volumeText.getText().toString());
	}

	@Test public void speedAppliesToThePreparedPlayer() {
		open(0, 1);
		// Passing player as the prepared MediaPlayer lets the activity call setPlaybackParams and
		// getTrackInfo on it.
		video().getOnPreparedListener().onPrepared(player);
		a.speedButton.performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((SeekBar) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0)).setProgress(10);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs any work the OK click posted before the checks.
		idle(0);
		assertEquals(2.0f, speed, 0f);
		assertEquals(10, a.speedProgress);
	}

	@Test public void aspectButtonsCycleTheModes() {
		open(0, 1);
		// Three taps cycle the modes, each showing the next mode's button: the first sets a 300 dp
		// height, the second a 1000 dp width, and the third the screen's width.
		a.fullScreenButton.performClick();
		assertEquals(View.VISIBLE, a.fourThreeButton.getVisibility());
		assertEquals(View.GONE, a.fullScreenButton.getVisibility());
		float density = a.getResources().getDisplayMetrics().density;
		assertEquals((int) (300 * density), a.videoView.getLayoutParams().height);
		a.fourThreeButton.performClick();
		assertEquals(View.VISIBLE, a.fitWidthButton.getVisibility());
		assertEquals(View.GONE, a.fourThreeButton.getVisibility());
		assertEquals((int) (1000 * density), a.videoView.getLayoutParams().width);
		a.fitWidthButton.performClick();
		assertEquals(View.VISIBLE, a.fullScreenButton.getVisibility());
		assertEquals(View.GONE, a.fitWidthButton.getVisibility());
		assertEquals(a.getResources().getDisplayMetrics().widthPixels, a.videoView.getLayoutParams().width);
	}

	@Test public void lockDisablesAndKeepsTheUnlockInViewUnlockEnables() {
		open(0, 1);
		a.coverView.performClick();
		a.lockButton.performClick();
		assertFalse(a.seekBar.isEnabled());
		assertFalse(a.nextButton.isEnabled());
		assertEquals(View.GONE, a.topLayout.getVisibility());
		assertEquals(View.GONE, a.pauseButton.getVisibility());
		assertEquals(View.VISIBLE, a.unlockButton.getVisibility());
		// While locked, a tap keeps the controls up past the 4 s after which they hide once
		// unlocked.
		a.videoView.performClick();
		idle(4);
		assertEquals(View.VISIBLE, a.controlsLayout.getVisibility());
		a.unlockButton.performClick();
		assertTrue(a.seekBar.isEnabled());
		assertTrue(a.nextButton.isEnabled());
		assertEquals(View.VISIBLE, a.pauseButton.getVisibility());
		assertEquals(View.GONE, a.unlockButton.getVisibility());
		idle(4);
		assertEquals(View.GONE, a.controlsLayout.getVisibility());
		a.backButton.performClick();
		assertTrue(a.isFinishing());
	}

	@Test public void screenshotSavesTheFrameOrSaysThereIsNone() throws Exception {
		MediaFiles.serve();
		open(0, 1);
		ByteArrayOutputStream image = new ByteArrayOutputStream();
		// Bytes the activity writes to the MediaStore image URI with id 1 land in image.
		shadowOf(a.getContentResolver()).registerOutputStream(
				ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), image);
		a.videoView.seekTo(62000);
		// No frame is registered yet for this path and time, so the no-frame toast appears.
		a.screenshotButton.performClick();
		assertEquals(decodeString(215), ShadowToast.getTextOfLatestToast());
		// Frame times are in microseconds, so the 62000 ms position becomes 62000000.
		ShadowMediaMetadataRetriever.addFrame("/videos/clip0.mp4", 62000000L,
				Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
		a.screenshotButton.performClick();
		assertEquals(decodeString(216) + 0 + decodeString(217) + 1 + decodeString(218) + 2, ShadowToast.getTextOfLatestToast());
		assertTrue(image.size() > 0);
	}

	@Test public void audioTracksAreListedAndPicked() throws Exception {
		// TrackInfo's (type, format) constructor is not public, so it is reached by reflection.
		Constructor<MediaPlayer.TrackInfo> track = MediaPlayer.TrackInfo.class.getDeclaredConstructor(int.class, MediaFormat.class);
		track.setAccessible(true);
		MediaFormat french = new MediaFormat();
		french.setString(MediaFormat.KEY_LANGUAGE, "fr");
		// Type 1 is video and type 2 is audio. The table therefore holds a video track, a French
		// audio track and an audio track with no language.
		tracks = new MediaPlayer.TrackInfo[] {track.newInstance(1, new MediaFormat()), track.newInstance(2, french),
				track.newInstance(2, new MediaFormat())};
		open(0, 1);
		assertEquals(View.GONE, a.audioTrackButton.getVisibility());
		video().getOnPreparedListener().onPrepared(player);
		assertEquals(View.VISIBLE, a.audioTrackButton.getVisibility());
		// Only the two audio tracks are named: French by its own display name, and the other by a
		// label ending in 2.
		assertEquals(Arrays.asList(Locale.FRENCH.getDisplayLanguage(Locale.FRENCH), decodeString(225) + 2), a.audioTrackNames);
		// selectedAudioTrack holds a table index, here 1 for the first audio track.
		assertEquals(1, a.selectedAudioTrack);
		a.audioTrackButton.performClick();
		// List item 1 maps back to table index 2, which is passed to selectTrack and kept as the
		// selection.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertEquals(2, picked);
		assertEquals(2, a.selectedAudioTrack);
	}

	@Test public void positionIsSavedOnLeavingAndRestoredOnce() {
		ActivityController<VideoViewActivity> controller = open(0, 1);
		video().setDuration(60000);
		a.coverView.performClick();
		a.videoView.seekTo(7000);
		// Leaving the activity stores the current position, 7000, under the video's path.
		controller.pause().stop().destroy();
		assertEquals(7000, PreferenceManager.getDefaultSharedPreferences(a).getInt("/videos/clip0.mp4", -1));
		// Reopening restores 7000 into currentVideo, and playback starts there.
		open(0, 1);
		assertEquals(7000, a.currentVideo.position);
		a.coverView.performClick();
		assertEquals(7000, a.videoView.getCurrentPosition());
		// After a seek to 9000, pause and play resume at 9000, not at the stored 7000, so the
		// restore is applied only once.
		a.videoView.seekTo(9000);
		a.pauseButton.performClick();
		a.coverView.performClick();
		assertEquals(9000, a.videoView.getCurrentPosition());
	}
}
