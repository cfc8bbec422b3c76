/*
 * Declares two picking methods: one takes only metadata, the other also takes ImageHints. Stub
 * adapts a picker to ImagePicker.ImagePickerStub, and every getPickedImage call wraps the same
 * picker in a new b.e.b.a.f.a.
 */
package cast.media.internal;

public abstract class AbstractImagePicker {
    public abstract b.e.b.a.e.n.a a(b.e.b.a.d.g_2 metadata);

    public abstract b.e.b.a.e.n.a a(b.e.b.a.d.g_2 metadata, ImageHints hints);

    public static final class Stub extends ImagePicker.ImagePickerStub {
        public final AbstractImagePicker picker;

        public Stub(AbstractImagePicker picker) {
            this.picker = picker;
        }

        @Override
        public b.e.b.a.f.a getPickedImage() {
            return new b.e.b.a.f.a(picker);
        }
    }
}
