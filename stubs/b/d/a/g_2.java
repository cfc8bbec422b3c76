package b.d.a;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

/** Stand-in for the bottom sheet: a framework Dialog at the bottom listing its builder's menu items under the title; a tap reports the item's id. */
public class g_2 extends Dialog {
	public d_2 m_2;

	public g_2(Context context, int theme) {
		super(context, theme);
	}

	@Override public void show() {
		LinearLayout rows = new LinearLayout(getContext());
		rows.setOrientation(LinearLayout.VERTICAL);
		rows.setPadding(32, 16, 32, 16);
		TextView title = new TextView(getContext());
		title.setText(m_2.d);
		rows.addView(title);
		for (int i = 0; i < m_2.b_4.size(); i++) {
			final MenuItem item = m_2.b_4.getItem(i);
			TextView row = new TextView(getContext());
			row.setText(item.getTitle());
			row.setPadding(0, 24, 0, 24);
			row.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View view) {
					m_2.f.onClick(g_2.this, item.getItemId());
					dismiss();
				}
			});
			rows.addView(row);
		}
		setContentView(rows);
		getWindow().setGravity(Gravity.BOTTOM);
		super.show();
	}

	/** The bottom sheet's builder: a context, b_4 menu, c theme, d title, f listener. */
	public static class d_2 {
		public Context a;
		public Menu b_4;
		public int c;
		public CharSequence d;
		public DialogInterface.OnClickListener f;

		public d_2(Context context) {
			a = context;
			b_4 = new PopupMenu(context, new View(context)).getMenu();
		}

		public void a(String title) {
			d = title;
		}

		public void a(int menuRes) {
			new MenuInflater(a).inflate(menuRes, b_4);
		}

		public void a(DialogInterface.OnClickListener listener) {
			f = listener;
		}

		public g_2 a() {
			g_2 sheet = new g_2(a, c);
			sheet.m_2 = this;
			sheet.show();
			return sheet;
		}
	}
}
