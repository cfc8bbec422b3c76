/*
 * Robolectric tests for RemoteMediaClient. A submitted request gets a pending result whose status
 * arrives only when the main looper runs, and the client's state queries follow the reported
 * status. setUp wires a fresh client, API client and callbacks for each test. Helpers capture
 * results, drain the looper, and load an item with a given stream type and a 60,000 ms duration.
 */
package cast.media.internal;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import b.e.b.a.d.z;
import b.e.b.a.e.m.f_2;
import b.e.b.a.e.m.h_2;
import b.e.b.a.i.d.q0;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.common.api.Status;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteMediaClientTest {
    private RemoteMediaClient client;
    private b.e.b.a.e.m.e_2 api;

    @Before
    public void setUp() throws Exception {
        client = new RemoteMediaClient(new q0(), new b.e.b.a.d.e_2.b_2.a());
        api = new b.e.b.a.e.m.e_2();
        client.setApiClient(api);
        client.registerCallbacks();
    }

    /**
     * The one-element array lets the lambda store the result. It stays null until the result is
     * delivered.
     */
    private static h_2[] result(f_2 pending) {
        h_2[] got = {null};
        pending.a(r -> got[0] = r);
        return got;
    }

    /**
     * Runs the main-looper tasks that carry the simulated replies.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private h_2[] load(int streamType) {
        MediaInfo info = new MediaInfo();
        // Sets c to the streamType argument and f to 60000, the value getStreamDuration must
        // report after loading.
        info.c = streamType;
        info.f = 60000;
        return result(client.submit(new LoadRequest(client, api, new z(info))));
    }

    @Test
    public void loadThenStateQueriesFollowTheReceiver() {
        h_2[] loaded = load(1);
        // Before the looper runs, the load is still pending: no result, player state 1 and no
        // media session.
        assertNull(loaded[0]);
        assertEquals(1, client.getPlayerState());
        assertFalse(client.hasMediaSession());
        idle();
        assertTrue(loaded[0] instanceof RemoteMediaClient.JsonResult);
        assertEquals(0, loaded[0].a().c);
        assertTrue(client.isPlaying() && client.hasMediaSession());
        assertEquals(60000, client.getStreamDuration());
        assertEquals(1, client.getMediaInfo().c);
        assertFalse(client.isLiveStream() || client.isBuffering() || client.isLoadingNextItem() || client.isPlayingAd());
        // Two seconds of simulated time while playing move the approximate position from 0 to 2000
        // ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(2000, client.getApproximateStreamPosition());

        h_2[] paused = result(client.submit(new PauseRequest(client, api, null)));
        idle();
        assertEquals(0, paused[0].a().c);
        assertTrue(client.isPaused());
        h_2[] sought = result(client.submit(new SeekRequest(client, api, null)));
        idle();
        assertEquals(0, sought[0].a().c);
        assertTrue(client.isPaused());
        // While paused, the position stays at 2000 after two more seconds instead of reaching
        // 4000.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(2000, client.getApproximateStreamPosition());

        h_2[] stopped = result(client.submit(new StopRequest(client, api, null)));
        idle();
        assertEquals(0, stopped[0].a().c);
        assertEquals(1, client.getPlayerState());
        // After stop the player state returns to 1, with idle reason 2, and the media session is
        // gone.
        assertEquals(2, client.getIdleReason());
        assertFalse(client.isPaused() || client.hasMediaSession());

        // a stopped live stream counts as paused
        load(2);
        idle();
        assertTrue(client.isLiveStream());
        client.submit(new StopRequest(client, api, null));
        idle();
        assertTrue(client.isPaused());
    }

    @Test
    public void togglePlaybackPausesAPlayingStreamAndPlaysAPausedOne() {
        load(1);
        idle();
        // From a playing load, the first toggle must give state 3 and the second toggle state 2.
        client.togglePlayback();
        idle();
        assertEquals(3, client.getPlayerState());
        client.togglePlayback();
        idle();
        assertEquals(2, client.getPlayerState());
    }

    @Test
    public void requestStatusAnswersAndNoApiClientFails() {
        h_2[] status = result(client.requestStatus());
        idle();
        assertEquals(0, status[0].a().c);

        // Without an API client, requestStatus ends at once with 17 and submit ends at once with
        // 2100, with no looper run needed.
        client.setApiClient(null);
        assertEquals(17, result(client.requestStatus())[0].a().c);
        assertEquals(2100, result(client.submit(new PlayRequest(client, null, null)))[0].a().c);
    }

    @Test
    public void listenersHearRequestsAndStatusChanges() {
        List<String> heard = new ArrayList<>();
        RemoteMediaClient.MediaStatusListener statusListener = new RemoteMediaClient.MediaStatusListener() {
            // Status listeners hear each event before MediaListeners: a when the request is sent
            // and b when the status updates.
            public void a() { heard.add("status sent"); }
            public void b() { heard.add("status updated"); }
        };
        client.addStatusListener(statusListener);
        client.listeners.add(new RemoteMediaClient.MediaListener() {
            @Override public void onRequestSent() { heard.add("sent"); }
            @Override public void onStatusUpdated() { heard.add("updated"); }
        });
        h_2[] loaded = load(1);
        assertEquals(List.of("status sent", "sent"), heard);
        idle();
        assertEquals(List.of("status sent", "sent", "status updated", "updated"), heard);
        assertEquals(0, loaded[0].a().c);

        // Once the status listener is removed, only the MediaListener hears the next request and
        // update.
        client.removeStatusListener(statusListener);
        heard.clear();
        client.requestStatus();
        idle();
        assertEquals(List.of("sent", "updated"), heard);
    }

    @Test
    public void aNewerRequestReplacesThePendingOne() {
        // A second request submitted before the first is answered ends the first at once with
        // 2103. The reply that follows completes only the second, with 0.
        h_2[] first = result(client.submit(new PlayRequest(client, api, null)));
        h_2[] second = result(client.submit(new PlayRequest(client, api, null)));
        assertEquals(2103, first[0].a().c);
        idle();
        assertEquals(2103, first[0].a().c);
        assertEquals(0, second[0].a().c);
    }

    @Test
    public void aFailedSendEndsThePendingRequestWithItsCode() {
        h_2[] loaded = load(1);
        // A success status from the send callback leaves the load pending. A failure status ends
        // it at once with that code, 7 here, and the later receiver reply doesn't change it.
        StatusResultCallback sent = new StatusResultCallback(client.transportListener, 1);
        sent.a(new Status(0));
        assertNull(loaded[0]);
        sent.a(new Status(7));
        assertEquals(7, loaded[0].a().c);
        idle();
        assertEquals(7, loaded[0].a().c);
    }
}
