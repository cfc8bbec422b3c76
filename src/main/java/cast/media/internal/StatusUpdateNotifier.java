/*
 * Tells a client's listeners about a status update: every status listener through b first, then
 * every MediaListener through onStatusUpdated.
 */
package cast.media.internal;

@SuppressWarnings("ALL")
public final class StatusUpdateNotifier {
    public final RemoteMediaClient client;

    public StatusUpdateNotifier(RemoteMediaClient client) {
        this.client = client;
    }

    public final void a() {
        for (b.e.b.a.i.d.j listener : client.statusListeners) {
            listener.b();
        }
        for (RemoteMediaClient.MediaListener listener : client.listeners) {
            listener.onStatusUpdated();
        }
    }
}
