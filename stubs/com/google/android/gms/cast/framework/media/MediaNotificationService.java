package com.google.android.gms.cast.framework.media;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.util.Log;

/** Stand-in for the cast media notification service: holds the notification data and posts the notification built from it. */
public class MediaNotificationService extends Service {
	public static final Logger s = new Logger("MediaNotificationService");

	public b_2 o;
	public Options q;

	/** The notification data; b is its large icon. */
	public static class b_2 {
		public Bitmap b;
	}

	/** The notification options; d() says whether the target activity is started straight, without its parent stack. */
	public static class Options {
		public final boolean straight;

		public Options(boolean straight) {
			this.straight = straight;
		}

		public boolean d() {
			return straight;
		}
	}

	/** The service's logger. */
	public static class Logger {
		public final String tag;

		public Logger(String tag) {
			this.tag = tag;
		}

		public void a(Throwable e, String message) {
			Log.e(tag, message, e);
		}
	}

	public void a() {
		NotificationManager manager = getSystemService(NotificationManager.class);
		manager.createNotificationChannel(new NotificationChannel("cast_media_notification", "Cast", NotificationManager.IMPORTANCE_LOW));
		Notification notification = new Notification.Builder(this, "cast_media_notification")
				.setSmallIcon(android.R.drawable.ic_media_play)
				.setLargeIcon(o.b)
				.build();
		manager.notify(1, notification);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
