/*
 * Delivers a loaded bitmap to the notification service. The bitmap is stored on the builder, the
 * builder becomes the service's field o, and then the service's a() is run.
 */
package cast.media.internal;

import android.graphics.Bitmap;

import com.google.android.gms.cast.framework.media.MediaNotificationService;

public final class BitmapCallback implements b.e.b.a.i.d.c_2 {
    public final MediaNotificationService service;
    public final MediaNotificationService.b_2 builder;

    public BitmapCallback(MediaNotificationService service, MediaNotificationService.b_2 builder) {
        this.service = service;
        this.builder = builder;
    }

    @Override
    public final void a(Bitmap bitmap) {
        builder.b = bitmap;
        service.o = builder;
        service.a();
    }
}
