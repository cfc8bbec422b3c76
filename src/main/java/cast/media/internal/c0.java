package cast.media.internal;

import java.util.List;

@SuppressWarnings("ALL")
public final class c0 {
    public final RemoteMediaClient client;

    public c0(RemoteMediaClient remoteMediaClient) {
        client = remoteMediaClient;
    }

    public final void a() {
        for (b.e.b.a.i.d.j listener : (List<b.e.b.a.i.d.j>) (List) client.statusListeners) {
            listener.b();
        }
        for (RemoteMediaClient.MediaListener listener : client.listeners) {
            listener.onStatusUpdated();
        }
    }
}
