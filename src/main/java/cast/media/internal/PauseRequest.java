/*
 * Media request whose execute passes its callback and custom data to the transport's a() under the
 * client's lock. togglePlayback builds it with null custom data. It is built through client.super
 * because MediaRequest is an inner class.
 */
package cast.media.internal;

import b.e.b.a.i.d.u0;

import org.json.JSONObject;

@SuppressWarnings("ALL")
public final class PauseRequest extends RemoteMediaClient.MediaRequest {
    public final RemoteMediaClient client;
    public final JSONObject customData;

    @Override
    public final void execute(b.e.b.a.i.d.x castClient) throws u0 {
        client.transport.a(callback, customData);
    }

    public PauseRequest(RemoteMediaClient client, b.e.b.a.e.m.e_2 apiClient, JSONObject customData) {
        client.super(apiClient);
        this.client = client;
        this.customData = customData;
    }
}
