/*
 * Defines the binder interface for picking an image, with a stub that dispatches incoming
 * transactions by code. Codes 1 and 4 read metadata, and code 4 also reads ImageHints. Both ask
 * the picker held by AbstractImagePicker.Stub for an image and share one reply path. Code 2
 * answers with getPickedImage and code 3 with a fixed int. Any other code returns false. Because
 * the stub casts itself to AbstractImagePicker.Stub, codes 1 and 4 throw ClassCastException in any
 * subclass that is not that type.
 */
package cast.media.internal;

import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import cast.media.internal.ImageHints;
import cast.media.internal.AbstractImagePicker;

public interface ImagePicker extends IInterface {
    b.e.b.a.f.a getPickedImage() throws RemoteException;

    public abstract static class ImagePickerStub extends b.e.b.a.i.d.o implements ImagePicker {
        public ImagePickerStub() {
            super("com.google.android.gms.cast.framework.media.IImagePicker");
        }

        @Override
        public final boolean a(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            b.e.b.a.e.n.a image;
            switch (code) {
                // Reads the metadata, then reads and drops one int, before calling the
                // single-argument picker method.
                case 1: {
                    b.e.b.a.d.g_2 metadata = b.e.b.a.i.d.p.a(data, b.e.b.a.d.g_2.CREATOR);
                    data.readInt();
                    image = ((AbstractImagePicker.Stub) this).picker.a(metadata);
                    break;
                }
                case 2: {
                    b.e.b.a.f.a wrapper = getPickedImage();
                    reply.writeNoException();
                    b.e.b.a.i.d.p.a(reply, wrapper);
                    return true;
                }
                // Reads nothing from data and replies with a constant.
                case 3: {
                    reply.writeNoException();
                    reply.writeInt(12451009);
                    return true;
                }
                case 4: {
                    b.e.b.a.d.g_2 metadata = b.e.b.a.i.d.p.a(data, b.e.b.a.d.g_2.CREATOR);
                    ImageHints hints = b.e.b.a.i.d.p.a(data, ImageHints.CREATOR);
                    image = ((AbstractImagePicker.Stub) this).picker.a(metadata, hints);
                    break;
                }
                default:
                    return false;
            }
            // Codes 1 and 4 break out of the switch to reach this point, so each of their replies
            // carries the no-exception header followed by the picked image.
            reply.writeNoException();
            b.e.b.a.i.d.p.b(reply, image);
            return true;
        }
    }
}
