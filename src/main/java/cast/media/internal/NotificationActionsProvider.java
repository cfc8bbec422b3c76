/*
 * Binder interface for notification actions; it declares nothing beyond IInterface.
 */
package cast.media.internal;

import android.os.IInterface;

public interface NotificationActionsProvider extends IInterface {
}
