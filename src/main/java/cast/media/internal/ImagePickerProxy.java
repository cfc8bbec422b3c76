/*
 * Client-side proxy bound to the same descriptor string as the stub. getPickedImage passes code 2,
 * which the stub's case 2 answers, to the inherited a(int, ...).
 */
package cast.media.internal;

import android.os.IBinder;
import android.os.RemoteException;

public final class ImagePickerProxy extends b.e.b.a.i.d.a implements ImagePicker {
    public ImagePickerProxy(IBinder remote) {
        super(remote, "com.google.android.gms.cast.framework.media.IImagePicker");
    }

    @Override
    public final b.e.b.a.f.a getPickedImage() throws RemoteException {
        return b.b.a.a.a.a(a(2, a()));
    }
}
