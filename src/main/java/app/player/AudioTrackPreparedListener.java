/*
 * Runs when the media player finishes preparing. It stores the player on the activity, clears the
 * video view's background, and rebuilds the activity's paired lists of audio track labels and
 * their indexes in the player's track table. Each audio track adds one name and one index at the
 * same list position, so the two lists stay aligned. The first audio track found becomes the
 * selected one; if there is none, the selection stays -1.
 */
package app.player;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.Locale;

import app.strings.CompressedStrings;

import movie.tube.hdvideoplayer.R;
import movie.tube.hdvideoplayer.VideoViewActivity;

/**
 * Audio track prepared listener
 */
public class AudioTrackPreparedListener implements MediaPlayer.OnPreparedListener {

    public final VideoViewActivity activity;

    public AudioTrackPreparedListener(VideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Kept on the activity so other code can reach the prepared player; it is replaced on
        // every prepare.
        activity.mediaPlayer = mediaPlayer;
        activity.videoView.setBackgroundColor(Color.TRANSPARENT);

        // New lists on every prepare, so tracks from an earlier video never carry over; -1 marks
        // that no audio track is chosen yet.
        activity.audioTrackNames = new ArrayList<>();
        activity.audioTrackIndexes = new ArrayList<>();
        activity.selectedAudioTrack = -1;

        activity.findViewById(R.id.ic_audio_tracks).setVisibility(View.VISIBLE);

        MediaPlayer.TrackInfo[] trackInfos = mediaPlayer.getTrackInfo();

        // i is a position in the full track table, which mixes audio with other track types, so
        // the stored indexes can skip numbers: video at 0 and audio at 1 and 2 gives indexes [1,
        // 2].
        for (int i = 0; i < trackInfos.length; i++) {
            if (trackInfos[i].getTrackType() == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO) {
                final String language = trackInfos[i].getLanguage();
                // A language equal to the decoded marker, or an empty one, gets a generic label
                // built from the index. Any other language code is shown by name, in that
                // language, through Locale.
                if (!language.equals(CompressedStrings.decodeString(222)) && !language.isEmpty()) {
                    Locale locale = new Locale(language);
                    String languageName = locale.getDisplayLanguage(locale);
                    activity.audioTrackNames.add(languageName);
                    activity.audioTrackIndexes.add(i);
                    Log.d(CompressedStrings.decodeString(224), i + CompressedStrings.decodeString(223) + languageName);
                } else {
                    String trackName = CompressedStrings.decodeString(225) + i;
                    activity.audioTrackNames.add(trackName);
                    activity.audioTrackIndexes.add(i);
                    Log.d(CompressedStrings.decodeString(227), i + CompressedStrings.decodeString(226) + trackName);
                }
            }
        }

        // The default selection is the first audio track's table index, not list position 0.
        if (!activity.audioTrackIndexes.isEmpty()) {
            activity.selectedAudioTrack = activity.audioTrackIndexes.get(0);
        }
    }
}
