/*
 * Holds the notification service in a final field and has no behavior of its own.
 */
package cast.media.internal;

import com.google.android.gms.cast.framework.media.MediaNotificationService;

public final class ServiceWrapper {
    public final MediaNotificationService service;

    public ServiceWrapper(MediaNotificationService service) {
        this.service = service;
    }
}
