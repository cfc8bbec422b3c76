package cast.media.internal;

public abstract class c_2 {
    public abstract b.e.b.a.e.n.a a(b.e.b.a.d.g_2 metadata);

    public abstract b.e.b.a.e.n.a a(b.e.b.a.d.g_2 metadata, b_2 hints);

    public static final class a extends ImagePicker.ImagePickerStub {
        public final c_2 this$0;

        public a(c_2 picker) {
            this$0 = picker;
        }

        @Override
        public b.e.b.a.f.a getPickedImage() {
            return new b.e.b.a.f.a(this$0);
        }
    }
}
