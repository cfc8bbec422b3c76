package androidx.appcompat.app;

import android.content.DialogInterface;

/** Stand-in for the compat alert controller, holder of the alert params b_2. */
public class AlertController {
	/** The alert params: f title, h message, i/k positive text/listener, l/n negative text/listener. */
	public static class b_2 {
		public CharSequence f;
		public CharSequence h;
		public CharSequence i;
		public DialogInterface.OnClickListener k;
		public CharSequence l;
		public DialogInterface.OnClickListener n;
	}
}
