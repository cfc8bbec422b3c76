package h.a.a;

/** Stand-in for the permission helper's string ids: the app-settings dialog's rationale and title. */
public final class e_2 {
	public static final int rationale_ask_again = movie.tube.hdvideoplayer.R.string.rationale_ask_again;
	public static final int title_settings_dialog = movie.tube.hdvideoplayer.R.string.title_settings_dialog;
}
