/*
 * Holds one fixed integer resource id constant, ayp_youtube_player.
 */
package app.res;

public final class YoutubePlayerIds {

    public static final int ayp_youtube_player = 2131689472;
}
