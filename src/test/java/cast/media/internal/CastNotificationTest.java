/*
 * Robolectric tests for the cast media pieces: the bitmap callback that rebuilds the media
 * notification, the notification tap receiver, the image picker binder stub, and the hand-written
 * Parcelable creators. Each test drives the code through its entry points and checks the results
 * through Robolectric shadows or by reading parcels back.
 */
package cast.media.internal;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Binder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.framework.media.MediaNotificationService;

import b.e.b.a.d.g_2;
import b.e.b.a.i.d.p;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class CastNotificationTest {
    /**
     * JUnit creates a new test instance for each test method, so every test gets a fresh service.
     */
    private final MediaNotificationService service = Robolectric.setupService(MediaNotificationService.class);

    @Test
    public void bitmapRebuildsNotification() {
        MediaNotificationService.b_2 data = new MediaNotificationService.b_2();
        // Two distinct pixels let sameAs confirm that the notification carries this exact bitmap.
        Bitmap bitmap = Bitmap.createBitmap(new int[] {0xFFFF0000, 0xFF00FF00}, 2, 1, Bitmap.Config.ARGB_8888);
        new BitmapCallback(service, data).a(bitmap);
        // The callback must store its data on the service and post notification 1 with the bitmap
        // as the large icon.
        assertSame(data, service.o);
        Notification notification = shadowOf(service.getSystemService(NotificationManager.class)).getNotification(1);
        assertTrue(bitmap.sameAs(notification.getLargeIcon().getBitmap()));
    }

    @Test
    public void tapStartsTargetActivityStraightOrOverItsParent() {
        Application app = RuntimeEnvironment.getApplication();
        // x.Child declares x.Parent as its parent, and both are registered through the shadow
        // package manager so the receiver can look them up.
        ComponentName child = new ComponentName(app, "x.Child");
        addActivity(app, "x.Parent", null);
        addActivity(app, "x.Child", "x.Parent");
        Intent tap = new Intent().putExtra("targetActivity", child);
        ShadowApplication shadow = shadowOf(app);

        // With Options(true) the tap starts only the target activity, with CLEAR_TOP and
        // SINGLE_TOP set.
        service.q = new MediaNotificationService.Options(true);
        new NotificationActionReceiver(service).onReceive(app, tap);
        Intent started = shadow.getNextStartedActivity();
        assertEquals(child, started.getComponent());
        // 603979776 is 0x24000000, which is exactly FLAG_ACTIVITY_CLEAR_TOP (0x04000000) plus
        // FLAG_ACTIVITY_SINGLE_TOP (0x20000000). Masking with it ignores any other flags on the
        // intent.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, started.getFlags() & 603979776);
        assertNull(shadow.getNextStartedActivity());

        // Robolectric's FLAG_UPDATE_CURRENT keeps the old PendingIntent's intents (Android replaces them)
        PendingIntent.getActivity(app, 1, new Intent().setComponent(child), PendingIntent.FLAG_NO_CREATE).cancel();
        // With Options(false) the same tap starts two activities, the child and its parent
        // x.Parent, and nothing else.
        service.q = new MediaNotificationService.Options(false);
        new NotificationActionReceiver(service).onReceive(app, tap);
        assertEquals(child, shadow.getNextStartedActivity().getComponent());
        assertEquals("x.Parent", shadow.getNextStartedActivity().getComponent().getClassName());
        assertNull(shadow.getNextStartedActivity());
    }

    /**
     * Registers an activity in the shadow package manager. A null parent leaves it without a
     * parent activity.
     */
    private static void addActivity(Application app, String name, String parent) {
        ActivityInfo info = new ActivityInfo();
        info.packageName = app.getPackageName();
        info.name = name;
        info.parentActivityName = parent;
        shadowOf(app.getPackageManager()).addOrUpdateActivity(info);
    }

    @Test
    public void imagePickerAnswersEachCode() throws Exception {
        b.e.b.a.e.n.a first = new b.e.b.a.e.n.a(Uri.parse("http://h/1.png"));
        b.e.b.a.e.n.a second = new b.e.b.a.e.n.a(Uri.parse("http://h/2.png"));
        // The plain method returns the first image and the hinted one returns the image at index
        // hints.first, so each reply shows which method ran.
        AbstractImagePicker picker = new AbstractImagePicker() {
            @Override
            public b.e.b.a.e.n.a a(g_2 metadata) {
                return metadata.images.get(0);
            }

            @Override
            public b.e.b.a.e.n.a a(g_2 metadata, ImageHints hints) {
                return metadata.images.get(hints.first);
            }
        };
        AbstractImagePicker.Stub stub = new AbstractImagePicker.Stub(picker);
        // Going through ImagePickerProxy, getPickedImage must wrap the very picker the stub was
        // built with.
        assertSame(picker, new ImagePickerProxy(stub).getPickedImage().object);

        g_2 metadata = new g_2();
        metadata.images.add(first);
        metadata.images.add(second);
        // Code 1 runs the plain method, with a bare 0 written where the hints would go. Code 4
        // runs the hinted method, and hints.first = 1 selects the second image.
        assertEquals(first.url, call(stub, 1, metadata, null).url);
        assertEquals(second.url, call(stub, 4, metadata, new ImageHints(1, 0, 0)).url);

        Parcel reply = Parcel.obtain();
        // Code 3 replies with a fixed int and no exception. Code 5 isn't handled, so transact
        // returns false.
        assertTrue(stub.transact(3, token(), reply, 0));
        reply.readException();
        assertEquals(12451009, reply.readInt());
        assertFalse(stub.transact(5, token(), Parcel.obtain(), 0));
    }

    private static Parcel token() {
        Parcel data = Parcel.obtain();
        // Every request parcel opens with the IImagePicker interface token.
        data.writeInterfaceToken("com.google.android.gms.cast.framework.media.IImagePicker");
        return data;
    }

    /**
     * Writes the metadata and the optional hints through p.b under the given code, and requires
     * the call to succeed with no exception written. The returned image is then read with p.a and
     * the image CREATOR.
     */
    private static b.e.b.a.e.n.a call(Binder stub, int code, g_2 metadata, ImageHints hints) throws Exception {
        Parcel data = token();
        p.b(data, metadata);
        if (hints == null) {
            data.writeInt(0);
        } else {
            p.b(data, hints);
        }
        Parcel reply = Parcel.obtain();
        assertTrue(stub.transact(code, data, reply, 0));
        reply.readException();
        return p.a(reply, b.e.b.a.e.n.a.CREATOR);
    }

    @Test
    public void creatorsReadBackTheirObjectsSkippingUnknownFields() {
        Binder binder = new Binder();
        SessionInfo info = readBack(new SessionInfo("receiver", "controller", binder, new f_2(), true), SessionInfo.CREATOR);
        assertEquals("receiver", info.firstString);
        assertEquals("controller", info.secondString);
        assertSame(binder, info.binder);
        // f_2 carries no fields, so only its presence can be checked.
        assertNotNull(info.nested);
        assertTrue(info.flag);

        ImageHints hints = readBack(new ImageHints(3, 640, 480), ImageHints.CREATOR);
        assertEquals(3, hints.first);
        assertEquals(640, hints.second);
        assertEquals(480, hints.third);
    }

    /**
     * After the object, appends an unknown field 99 that holds a long, with its size 8 inline in
     * the header. Then it patches the outer length at offset 4 to cover that field: the header and
     * placeholder fill bytes 0 to 7, so the length is end - 8. For ImageHints, 32 bytes of object
     * plus 12 of extra field give end 44 and length 36. The creator must skip field 99 and stop
     * exactly at end.
     */
    private static <T extends Parcelable> T readBack(T object, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        object.writeToParcel(parcel, 0);
        parcel.writeInt((8 << 16) | 99);
        parcel.writeLong(7);
        int end = parcel.dataPosition();
        parcel.setDataPosition(4);
        parcel.writeInt(end - 8);
        parcel.setDataPosition(0);
        T read = creator.createFromParcel(parcel);
        assertEquals(end, parcel.dataPosition());
        return read;
    }
}
