package d.b.k;

import android.app.AlertDialog;
import android.content.Context;

import androidx.appcompat.app.AlertController;

/** Stand-in for the compat AlertDialog, a framework AlertDialog; its Builder k.a fills it from the alert params. */
public class k extends AlertDialog {
	public k(Context context) {
		super(context);
	}

	public static class a {
		public final AlertController.b_2 a = new AlertController.b_2();
		private final Context context;

		public a(Context context) {
			this.context = context;
		}

		public k a() {
			k dialog = new k(context);
			dialog.setTitle(a.f);
			dialog.setMessage(a.h);
			dialog.setButton(BUTTON_POSITIVE, a.i, a.k);
			dialog.setButton(BUTTON_NEGATIVE, a.l, a.n);
			return dialog;
		}
	}
}
