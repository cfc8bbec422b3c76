/*
 * Media request that, when run, passes its callback and the stored load data to the transport's
 * a() while holding the client's lock.
 */
package cast.media.internal;

import b.e.b.a.i.d.u0;

@SuppressWarnings("ALL")
public final class LoadRequest extends RemoteMediaClient.MediaRequest {
    public final RemoteMediaClient client;
    public final b.e.b.a.d.z request;

    @Override
    public final void execute(b.e.b.a.i.d.x castClient) throws u0 {
        client.transport.a(callback, request);
    }

    public LoadRequest(RemoteMediaClient client, b.e.b.a.e.m.e_2 apiClient, b.e.b.a.d.z mediaData) {
        // MediaRequest is an inner class, so the owning RemoteMediaClient must be given through
        // client.super.
        client.super(apiClient);
        this.client = client;
        request = mediaData;
    }
}
