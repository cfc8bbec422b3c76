/*
 * Wraps a Status as a media-channel result. MediaRequest builds one for requests that fail or are
 * replaced, and a() returns the stored status.
 */
package cast.media.internal;

import com.google.android.gms.common.api.Status;

public final class ErrorResult implements RemoteMediaClient.MediaChannelResult {
    public final Status status;

    public ErrorResult(Status status) {
        this.status = status;
    }

    @Override
    public final Status a() {
        return this.status;
    }
}
