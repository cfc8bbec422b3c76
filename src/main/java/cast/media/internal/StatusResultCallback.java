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
            b.e.b.a.i.d.t transport = listener.client().transport;
            long id = this.requestId;
            int statusCode = status.c;
            for (x0 callback : transport.d_4) {
                callback.a(id, statusCode, null);
            }
        }
    }

    public StatusResultCallback(RemoteMediaClient.RemoteTransportListener remoteTransportListener, long j2) {
        listener = remoteTransportListener;
        requestId = j2;
    }
}
