/*
 * Handles the result of one request id. When the status's f() returns false, each callback in the
 * owning client's transport list d_4 receives that id, the status field c and null. When f()
 * returns true, nothing happens. The incoming result must be a Status, since it is cast directly.
 */
package cast.media.internal;

import b.e.b.a.i.d.x0;

import com.google.android.gms.common.api.Status;

@SuppressWarnings("ALL")
public final class StatusResultCallback implements b.e.b.a.e.m.i {
    public final RemoteMediaClient.RemoteTransportListener listener;
    public final long requestId;

    @Override
    public final void a(b.e.b.a.e.m.h_2 result) {
        Status status = (Status) result;
        if (!status.f()) {
            for (x0 callback : listener.client().transport.d_4) {
                callback.a(requestId, status.c, null);
            }
        }
    }

    public StatusResultCallback(RemoteMediaClient.RemoteTransportListener listener, long requestId) {
        this.listener = listener;
        this.requestId = requestId;
    }
}
