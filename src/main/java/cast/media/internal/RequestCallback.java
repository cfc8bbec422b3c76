/*
 * Completes a MediaRequest from transport outcomes. A finished request becomes a JsonResult
 * carrying the reported status code. A replaced request becomes the request's failure result with
 * status 2103. Setting a result a second time throws IllegalStateException, which both paths log
 * instead of propagating.
 */
package cast.media.internal;

import android.util.Log;

import b.e.b.a.i.d.w0;

import com.google.android.gms.common.api.Status;

import org.json.JSONObject;

public final class RequestCallback implements w0 {
    public final RemoteMediaClient.MediaRequest request;

    public RequestCallback(RemoteMediaClient.MediaRequest request, RemoteMediaClient client) {
        this.request = request;
    }

    @Override
    public final void a(long requestId, int statusCode, Object result) {
        JSONObject data = null;
        // Any result that is not a JSONObject, null included, leaves data null.
        if (result instanceof JSONObject) {
            data = (JSONObject) result;
        }
        try {
            request.a(new RemoteMediaClient.JsonResult(new Status(1, statusCode, null, null), data));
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
