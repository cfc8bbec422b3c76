/*
 * Media request whose execute hands the request's callback to the client's transport. The
 * qualified super call makes it an inner request bound to that client.
 */
package cast.media.internal;

import b.e.b.a.i.d.u0;

@SuppressWarnings("ALL")
public final class StatusRequest extends RemoteMediaClient.MediaRequest {
    public final RemoteMediaClient client;

    @Override
    public final void execute(b.e.b.a.i.d.x castClient) throws u0 {
        client.transport.a(callback);
    }

    public StatusRequest(RemoteMediaClient client, b.e.b.a.e.m.e_2 apiClient) {
        client.super(apiClient);
        this.client = client;
    }
}
