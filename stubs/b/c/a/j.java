package b.c.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.media.MediaMetadataRetriever;
import android.widget.ImageView;

import b.c.a.s.f_2;

import java.io.IOException;

/** Stand-in for the image loader's request: a(view) puts a frame of the video at the path into the view, else the error (or placeholder) drawable. */
public class j<T> {
	private final Context context;
	private final String path;
	private l transition;
	private f_2 options = new f_2();

	j(Context context, String path) {
		this.context = context;
		this.path = path;
	}

	public j<T> a(l transition) {
		this.transition = transition;
		return this;
	}

	public j<T> a(f_2 options) {
		this.options = options;
		return this;
	}

	/**
	 * Fetches the frame synchronously on the calling thread, so this call blocks until the
	 * retriever returns. The image loader it imitates does this work in the background and sets
	 * the image later.
	 */
	public void a(ImageView view) {
		if (options.centerCrop) {
			view.setScaleType(ImageView.ScaleType.CENTER_CROP);
		}
		Drawable placeholder = options.placeholder != 0 ? context.getDrawable(options.placeholder) : null;
		view.setImageDrawable(placeholder);
		Bitmap frame = null;
		try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
			retriever.setDataSource(path);
			frame = retriever.getFrameAtTime();
		} catch (RuntimeException | IOException e) {
			// no frame to be had: the error drawable shows
		}
		if (frame == null) {
			if (options.error != 0) {
				view.setImageResource(options.error);
			}
			return;
		}
		Drawable image = new BitmapDrawable(context.getResources(), frame);
		if (transition != null && transition.b_4 != null && placeholder != null) {
			TransitionDrawable fade = new TransitionDrawable(new Drawable[] { placeholder, image });
			fade.setCrossFadeEnabled(transition.b_4.crossFade);
			view.setImageDrawable(fade);
			fade.startTransition(transition.b_4.duration);
		} else {
			view.setImageDrawable(image);
		}
	}
}
