/*
 * Proxy over a remote binder for the notification-actions interface, bound to its descriptor
 * string. It declares no calls of its own.
 */
package cast.media.internal;

import android.os.IBinder;

public final class NotificationActionsProviderProxy extends b.e.b.a.i.d.a implements NotificationActionsProvider {

    public NotificationActionsProviderProxy(IBinder remote) {
        super(remote, "com.google.android.gms.cast.framework.media.INotificationActionsProvider");
    }
}
