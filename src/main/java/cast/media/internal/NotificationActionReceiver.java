/*
 * Opens a target activity when a notification broadcast arrives. The ComponentName in the
 * "targetActivity" extra is wrapped in an Intent. If service.q.d() is true, that Intent alone goes
 * into a PendingIntent with clear-top and single-top flags. Otherwise a task stack from d.i.h.m is
 * built with the target appended, and a multi-activity PendingIntent starts a fresh task. The
 * PendingIntent is then sent, and a CanceledException is logged through MediaNotificationService.s
 * rather than thrown. Request code 1 with FLAG_UPDATE_CURRENT means repeated broadcasts reuse one
 * PendingIntent slot and refresh its extras.
 */
package cast.media.internal;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.cast.framework.media.MediaNotificationService;

import java.util.ArrayList;

public final class NotificationActionReceiver extends BroadcastReceiver {
    public final MediaNotificationService service;

    public NotificationActionReceiver(MediaNotificationService service) {
        this.service = service;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        ComponentName componentName = intent.getParcelableExtra("targetActivity");
        Intent targetIntent = new Intent();
        targetIntent.setComponent(componentName);
        PendingIntent mainActivityPendingIntent;
        if (service.q.d()) {
            targetIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // In this path a single activity is reused: an instance already on top receives the
            // intent, and others above it are cleared.
            mainActivityPendingIntent = PendingIntent.getActivity(context, 1, targetIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            d.i.h.m stackBuilder = new d.i.h.m(service);
            stackBuilder.a(componentName);
            stackBuilder.b.add(targetIntent);
            if (stackBuilder.b.isEmpty()) {
                throw new IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent");
            }
            ArrayList<Intent> intents = stackBuilder.b;
            Intent[] newArray = intents.toArray(new Intent[intents.size()]);
            // Only the root intent is copied and gets the flags, so the list entry is left
            // untouched. NEW_TASK with CLEAR_TASK replaces any existing task, and TASK_ON_HOME
            // places that task over the home screen.
            newArray[0] = new Intent(newArray[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
            mainActivityPendingIntent = PendingIntent.getActivities(stackBuilder.c_4, 1, newArray, PendingIntent.FLAG_UPDATE_CURRENT, null);
        }
        try {
            // The fill-in intent adds FLAG_ACTIVITY_NEW_TASK to the launch, and the code passed to
            // send is 1.
            mainActivityPendingIntent.send(context, 1, new Intent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (PendingIntent.CanceledException e) {
            MediaNotificationService.s.a(e, "Sending PendingIntent failed");
        }
    }
}
