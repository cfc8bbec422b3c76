package b.e.b.a.i.d;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import cast.media.internal.StatusUpdateNotifier;

import com.google.android.gms.cast.MediaInfo;

import org.json.JSONObject;

/**
 * Stand-in for the media channel with a plain receiver behind it: each command gets the next request id (1, 2, ...)
 * and waits in its tracker; the receiver takes it on the main looper, applies it to the status {@code f} (with no
 * status yet only a load applies), tells {@code h} that the status changed and answers with code 0.
 */
public class q0 extends t {
	public static final String B = "MediaControlChannel";
	public b.e.b.a.d.i f;
	public StatusUpdateNotifier h;
	private MediaInfo media;
	private long position;
	private long since;
	private long lastId;
	private final Handler receiver = new Handler(Looper.getMainLooper());
	private final x0 load = new x0();
	private final x0 play = new x0();
	private final x0 pause = new x0();
	private final x0 seek = new x0();
	private final x0 status = new x0();

	public q0() {
		super("urn:x-cast:com.google.cast.media");
		d_4.add(load);
		d_4.add(play);
		d_4.add(pause);
		d_4.add(seek);
		d_4.add(status);
	}

	private void send(x0 tracker, w0 callback, Runnable command) {
		long id = ++lastId;
		tracker.a(id, callback);
		receiver.post(() -> {
			if (f != null || tracker == load) {
				command.run();
			}
			h.a();
			tracker.a(id, 0, null);
		});
	}

	private void state(int playerState) {
		position = c();
		since = SystemClock.elapsedRealtime();
		f.f = playerState;
	}

	/** Load: plays the given media from its start. */
	public void a(w0 callback, b.e.b.a.d.z data) {
		send(load, callback, () -> {
			media = data.a;
			f = new b.e.b.a.d.i();
			position = 0;
			state(2);
		});
	}

	/** Play. */
	public void b(w0 callback, JSONObject customData) {
		send(play, callback, () -> state(2));
	}

	/** Pause. */
	public void a(w0 callback, JSONObject customData) {
		send(pause, callback, () -> state(3));
	}

	/** Seek ({@code jump} 1: to {@code positionMs} when that is not negative) or stop ({@code jump} -1: idle, reason 2). */
	public void a(w0 callback, int itemId, long positionMs, Object items, int jump, Object repeat, JSONObject customData) {
		send(seek, callback, () -> {
			if (jump == -1) {
				state(1);
				f.g = 2;
			} else if (positionMs >= 0) {
				state(f.f);
				position = positionMs;
			}
		});
	}

	/** Status request: the receiver answers with its status. */
	public void a(w0 callback) {
		send(status, callback, () -> {
		});
	}

	/** Stream position: where it was last set, plus the time since while playing. */
	public long c() {
		return f != null && f.f == 2 ? position + SystemClock.elapsedRealtime() - since : position;
	}

	public MediaInfo d() {
		return media;
	}
}
