/*
 * Exposes the playback state of a remote media session and turns play, pause and status commands
 * into queued requests. Getters read the transport's status field f and media info while holding a
 * shared lock. Commands wrap a transport call in a MediaRequest subclass and pass it to the API
 * client through submit. When a request runs, it notifies both listener lists and then calls
 * execute under the same lock, and RequestCallback later completes it. Without an API client set
 * through setApiClient, commands submit nothing and a failed result with status code 17 is built
 * instead.
 */
package cast.media.internal;

import android.os.Handler;
import android.os.Looper;

import cast.media.internal.StatusUpdateNotifier;
import cast.media.internal.StatusRequest;
import b.e.b.a.i.d.a1;
import b.e.b.a.i.d.q0;
import b.e.b.a.i.d.u0;
import b.e.b.a.i.d.v0;
import b.e.b.a.i.d.w0;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

@SuppressWarnings("ALL")
public class RemoteMediaClient implements b.e.b.a.d.e_2.e_3 {
    /**
     * Null until setApiClient gives it a value. togglePlayback and requestStatus check it before
     * building a request, but submit dereferences it without a check.
     */
    public b.e.b.a.e.m.e_2 apiClient;
    public ClientCallback clientCallback;
    /**
     * Copy-on-write lists let running requests iterate a snapshot while listeners are added or
     * removed. Duplicates are kept, so a listener added twice is notified twice.
     */
    public final List<MediaStatusListener> statusListeners = new CopyOnWriteArrayList<>();
    public final List<MediaListener> listeners = new CopyOnWriteArrayList<>();
    public final Map<Long, ProgressTask> progressTasks = new ConcurrentHashMap<>();
    /**
     * Shared by the getters and by each request's execute, so reading transport state and running
     * a transport call never interleave.
     */
    public final Object lock = new Object();
    /**
     * Bound to the main looper; setApiClient clears everything queued on it when the old client is
     * detached.
     */
    public final Handler handler = new a1(Looper.getMainLooper());
    public final RemoteTransportListener transportListener = new RemoteTransportListener();
    public final b.e.b.a.d.e_2.b_2 castApi;
    public final q0 transport;

    /**
     * Installs a StatusUpdateNotifier as the transport's h and the transport listener as its c, so
     * the transport can report back to this client.
     */
    public RemoteMediaClient(q0 transport, b.e.b.a.d.e_2.b_2 castApi) {
        this.castApi = castApi;
        d.v.y.a(transport);
        this.transport = transport;
        this.transport.h = new StatusUpdateNotifier(this);
        b.e.b.a.i.d.t base = this.transport;
        base.c = transportListener;
        if (base.c == null) {
            base.a();
        }
    }

    /**
     * Builds a pending result that is already completed, for commands that cannot be sent. For
     * example, code 17 with a null message yields SimpleResult(Status(1, 17, null, null)).
     */
    public static b.e.b.a.e.m.f_2<MediaChannelResult> createFailedResult(int statusCode, String message) {
        BasePendingResult<MediaChannelResult> result = new EmptyPendingResult();
        Status status = new Status(1, statusCode, message, null);
        result.a(new SimpleResult(status));
        return result;
    }

    /**
     * Returns 0 when there is no media status.
     */
    public int getIdleReason() {
        synchronized (lock) {
            d.v.y.b("Must be called from the main thread.");
            b.e.b.a.d.i status = getMediaStatus();
            return status != null ? status.g : 0;
        }
    }

    public b.e.b.a.d.i getMediaStatus() {
        synchronized (lock) {
            d.v.y.b("Must be called from the main thread.");
            return transport.f;
        }
    }

    /**
     * Returns 1 when there is no media status, so togglePlayback then sends play.
     */
    public int getPlayerState() {
        synchronized (lock) {
            d.v.y.b("Must be called from the main thread.");
            b.e.b.a.d.i status = getMediaStatus();
            return status != null ? status.f : 1;
        }
    }

    /**
     * Returns 0 when no media info is loaded.
     */
    public long getStreamDuration() {
        synchronized (lock) {
            d.v.y.b("Must be called from the main thread.");
            MediaInfo info = transport.d();
            return info != null ? info.f : 0L;
        }
    }

    /**
     * Treats player state 4 as buffering.
     */
    public boolean isBuffering() {
        d.v.y.b("Must be called from the main thread.");
        b.e.b.a.d.i status = getMediaStatus();
        return status != null && status.f == 4;
    }

    /**
     * Treats media info whose field c is 2 as a live stream.
     */
    public boolean isLiveStream() {
        d.v.y.b("Must be called from the main thread.");
        MediaInfo info = getMediaInfo();
        return info != null && info.c == 2;
    }

    public boolean isLoadingNextItem() {
        d.v.y.b("Must be called from the main thread.");
        b.e.b.a.d.i status = getMediaStatus();
        return status != null && status.m != 0;
    }

    /**
     * Counts state 3 as paused. A live stream whose idle reason is 2 also counts as paused,
     * whatever its player state.
     */
    public boolean isPaused() {
        d.v.y.b("Must be called from the main thread.");
        b.e.b.a.d.i status = getMediaStatus();
        return status != null && (status.f == 3 || isLiveStream() && getIdleReason() == 2);
    }

    public boolean isPlaying() {
        d.v.y.b("Must be called from the main thread.");
        b.e.b.a.d.i status = getMediaStatus();
        return status != null && status.f == 2;
    }

    public boolean isPlayingAd() {
        d.v.y.b("Must be called from the main thread.");
        b.e.b.a.d.i status = getMediaStatus();
        return status != null && status.s;
    }

    /**
     * States 2 and 4 (playing and buffering in the getters above) send pause, and every other
     * state sends play. For example, state 3 leads to a PlayRequest, and state 4 leads to a
     * PauseRequest.
     */
    public void togglePlayback() {
        d.v.y.b("Must be called from the main thread.");
        int playerState = getPlayerState();
        if (playerState != 4 && playerState != 2) {
            d.v.y.b("Must be called from the main thread.");
            if (!hasApiClient()) {
                createFailedResult(17, null);
            } else {
                submit(new PlayRequest(this, apiClient, null));
            }
            return;
        }
        d.v.y.b("Must be called from the main thread.");
        if (!hasApiClient()) {
            createFailedResult(17, null);
        } else {
            submit(new PauseRequest(this, apiClient, null));
        }
    }

    /**
     * Registers this client with the cast API for the transport's b_4, or does nothing while no
     * API client is set. An IOException from the call propagates to the caller.
     */
    public final void registerCallbacks() throws IOException {
        if (apiClient != null) {
            d.v.y.b("Must be called from the main thread.");
            ((b.e.b.a.d.e_2.b_2.a) castApi).a(apiClient, transport.b_4, this);
        }
    }

    /**
     * Passing the current client again does nothing. Otherwise the old client is detached first:
     * the transport's a() runs, the cast API is called with b_4, the listener's copy is cleared
     * and the handler queue is emptied. Passing null only detaches.
     */
    public final void setApiClient(b.e.b.a.e.m.e_2 client) {
        if (apiClient == client) {
            return;
        }
        if (apiClient != null) {
            transport.a();
            d.v.y.b("Must be called from the main thread.");
            try {
                ((b.e.b.a.d.e_2.b_2.a) castApi).a(apiClient, transport.b_4);
            } catch (IOException e) {
                // A failure to detach from the old client is ignored.
            }
            transportListener.apiClient = null;
            // A null token removes every pending callback and message on this handler.
            this.handler.removeCallbacksAndMessages(null);
        }
        apiClient = client;
        if (apiClient != null) {
            transportListener.apiClient = apiClient;
        }
    }

    public long getApproximateStreamPosition() {
        synchronized (lock) {
            d.v.y.b("Must be called from the main thread.");
            return transport.c();
        }
    }

    /**
     * Returns the request itself in every case. An IllegalArgumentException is rethrown. Any other
     * Throwable, Errors included, completes the request with its failure result for status 2100.
     */
    public final MediaRequest submit(MediaRequest request) {
        try {
            apiClient.a(request);
        } catch (IllegalArgumentException e) {
            throw e;
        } catch (Throwable e) {
            request.a((MediaChannelResult) request.a(new Status(2100)));
        }
        return request;
    }

    /**
     * A null listener is ignored, and removal takes out only one occurrence of a duplicate.
     */
    @Deprecated
    public void addStatusListener(MediaStatusListener listener) {
        d.v.y.b("Must be called from the main thread.");
        if (listener != null) {
            statusListeners.add(listener);
        }
    }

    @Deprecated
    public void removeStatusListener(MediaStatusListener listener) {
        d.v.y.b("Must be called from the main thread.");
        if (listener != null) {
            statusListeners.remove(listener);
        }
    }

    public MediaInfo getMediaInfo() {
        synchronized (lock) {
            d.v.y.b("Must be called from the main thread.");
            return transport.d();
        }
    }

    /**
     * True when any one of the buffering, playing, paused or loading-next-item checks holds.
     */
    public boolean hasMediaSession() {
        d.v.y.b("Must be called from the main thread.");
        return isBuffering() || isPlaying() || isPaused() || isLoadingNextItem();
    }

    /**
     * The submitted request is itself the pending result, so callers wait on the same object that
     * RequestCallback completes.
     */
    public b.e.b.a.e.m.f_2<MediaChannelResult> requestStatus() {
        d.v.y.b("Must be called from the main thread.");
        if (!hasApiClient()) {
            return createFailedResult(17, null);
        }
        StatusRequest request = new StatusRequest(this, apiClient);
        submit(request);
        return request;
    }

    public final boolean hasApiClient() {
        return apiClient != null;
    }

    public final class ProgressTask {
        public Set<ProgressCallback> listeners;
        public long interval;
        public Runnable runnable;
        public boolean started;
        public RemoteMediaClient client;
    }

    /**
     * Base for transport commands. Because silent is always false, every request notifies the
     * listeners before executing. Each instance gets its own RequestCallback pointing back to it.
     */
    public abstract class MediaRequest extends b.e.b.a.i.d.s {
        public final boolean silent;
        public w0 callback;

        public MediaRequest(b.e.b.a.e.m.e_2 apiClient) {
            super(apiClient);
            silent = false;
            callback = new RequestCallback(this, RemoteMediaClient.this);
        }

        /**
         * Called with the API's client when the request is run. Any u0 thrown by execute completes
         * the request with status 2100.
         */
        @Override
        public void a(b.e.b.a.e.m.a.b_2 client) {
            b.e.b.a.i.d.x castClient = (b.e.b.a.i.d.x) client;
            if (!silent) {
                // The raw cast lets the MediaStatusListener entries be iterated as their j
                // supertype.
                for (b.e.b.a.i.d.j listener : (List<b.e.b.a.i.d.j>) (List) RemoteMediaClient.this.statusListeners) {
                    listener.a();
                }
                for (MediaListener listener : RemoteMediaClient.this.listeners) {
                    listener.onRequestSent();
                }
            }
            try {
                synchronized (RemoteMediaClient.this.lock) {
                    execute(castClient);
                }
            } catch (u0 e) {
                Status status = new Status(2100);
                a(new ErrorResult(status));
            }
        }

        /**
         * The failure-result factory that submit and RequestCallback use.
         */
        @Override
        public b.e.b.a.e.m.h_2 a(Status status) {
            return new ErrorResult(status);
        }

        public abstract void execute(b.e.b.a.i.d.x client) throws u0;
    }

    /**
     * Result that RequestCallback builds from the status code the transport reports.
     */
    public static final class JsonResult implements MediaChannelResult {
        public final Status status;

        public JsonResult(Status status, JSONObject data) {
            this.status = status;
        }

        @Override
        public final Status a() {
            return status;
        }
    }

    public interface MediaChannelResult extends b.e.b.a.e.m.h_2 {}

    /**
     * Its apiClient is kept equal to the owning client's by setApiClient, which also sets it to
     * null on detach.
     */
    public final class RemoteTransportListener implements v0 {
        public b.e.b.a.e.m.e_2 apiClient;
        public long timestamp = 0L;

        // Lets result callbacks reach the client that owns this listener.
        RemoteMediaClient client() {
            return RemoteMediaClient.this;
        }
    }

    /**
     * Fills in SimpleResult instances when a failure result is needed.
     */
    public static final class EmptyPendingResult extends BasePendingResult {
        @Override
        public final b.e.b.a.e.m.h_2 a(Status status) {
            return new SimpleResult(status);
        }

        public EmptyPendingResult() {
            super(null);
        }
    }

    public interface ClientCallback {}

    public interface ProgressCallback {
        void onProgressUpdated(long progress, long duration);
    }

    /**
     * Every method is an empty default, so subclasses override only the events they need.
     * onRequestSent fires once per run request.
     */
    public static class MediaListener {
        public void onStatusUpdated() {}

        public void onMetadataUpdated() {}

        public void onQueueStatusUpdated() {}

        public void onPreloadStatusUpdated() {}

        public void onRequestSent() {}

        public void onSessionEnded() {}

        public void onAdBreakStatusUpdated() {}

        public void onPreloadedItemChanged() {}

        public void onStreamPositionUpdated() {}

        public void onPlaybackRateChanged() {}

        public void onProgressUpdated() {}
    }

    @Deprecated
    public interface MediaStatusListener extends b.e.b.a.i.d.j {}
}
