/*
 * Builds only the query field and its listener, without the real view's buttons or suggestions.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import movie.tube.hdvideoplayer.R;

/** Stand-in for the compat search view: a LinearLayout holding the query field (id search_src_text) that reports its text to an m. */
public class SearchView extends LinearLayout {
	private final EditText query;
	private m listener;

	public SearchView(Context context) {
		super(context);
		setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
		query = new EditText(context);
		query.setId(R.id.search_src_text);
		query.setSingleLine(true);
		query.addTextChangedListener(new TextWatcher() {
			@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (listener != null) {
					listener.onQueryTextChange(s.toString());
				}
			}

			@Override public void afterTextChanged(Editable s) {
			}
		});
		query.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				return listener != null && listener.onQueryTextSubmit(v.getText().toString());
			}
		});
		addView(query, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public void setIconified(boolean iconified) {
		// Iconifying here just hides the field; the real view collapses to its search icon.
		query.setVisibility(iconified ? View.GONE : View.VISIBLE);
	}

	public void setQueryHint(CharSequence hint) {
		query.setHint(hint);
	}

	public void setOnQueryTextListener(m listener) {
		this.listener = listener;
	}

	public interface m {
		boolean onQueryTextSubmit(String query);

		boolean onQueryTextChange(String newText);
	}
}
