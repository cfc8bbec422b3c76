package cast.media.internal;

import b.e.b.a.i.d.u0;

@SuppressWarnings("ALL")
public final class d0 extends RemoteMediaClient.MediaRequest {
    public final RemoteMediaClient client;

    @Override
    public final void execute(b.e.b.a.i.d.x castClient) throws u0 {
        client.transport.a(callback);
    }

    public d0(RemoteMediaClient client, b.e.b.a.e.m.e_2 apiClient) {
        client.super(apiClient);
        this.client = client;
    }
}
