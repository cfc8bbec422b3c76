package cast.media.internal;

import android.graphics.Bitmap;

import com.google.android.gms.cast.framework.media.MediaNotificationService;

public final class BitmapCallback implements b.e.b.a.i.d.c_2 {
    public final MediaNotificationService service;
    public final MediaNotificationService.b_2 builder;

    public BitmapCallback(MediaNotificationService mediaNotificationService, MediaNotificationService.b_2 bVar) {
        service = mediaNotificationService;
        builder = bVar;
    }

    @Override
    public final void a(Bitmap bitmap) {
        MediaNotificationService.b_2 data = builder;
        data.b = bitmap;
        service.o = data;
        service.a();
    }
}
