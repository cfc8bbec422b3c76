package cast.media.internal;

import android.util.Log;

import b.e.b.a.i.d.w0;

import com.google.android.gms.common.api.Status;

import org.json.JSONObject;

public final class RequestCallback implements w0 {
    public final RemoteMediaClient.MediaRequest request;

    public RequestCallback(RemoteMediaClient.MediaRequest mediaRequest, RemoteMediaClient client) {
        request = mediaRequest;
    }

    @Override
    public final void a(long requestId, int statusCode, Object obj) {
        JSONObject jSONObject = null;
        if (obj instanceof JSONObject) {
            jSONObject = (JSONObject) obj;
        }
        try {
            request.a(new RemoteMediaClient.JsonResult(new Status(1, statusCode, null, null), jSONObject));
        } catch (IllegalStateException e) {
            Log.e("RemoteMediaClient", "Result already set when calling onRequestCompleted", e);
        }
    }

    @Override
    public final void a(long requestId) {
        try {
            request.a((RemoteMediaClient.MediaChannelResult) request.a(new Status(2103)));
        } catch (IllegalStateException e) {
            Log.e("RemoteMediaClient", "Result already set when calling onRequestReplaced", e);
        }
    }
}
