/*
 * Checks that SessionCommandGroup2Parcelizer round-trips the commands list through a Parcel for
 * each supported kind of element, and that it refuses any other element with an error naming that
 * element's class.
 */
package androidx.media2;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import app.parcel.ParcelVersionedParcel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SessionCommandGroup2ParcelizerTest {

    /**
     * Both wrappers share one parcel, which is rewound to 0 between writing and reading. The
     * marker string written after the group must read back intact, so a read that consumes too
     * much or too little fails the test.
     */
    private static List roundTrip(List commands) {
        SessionCommandGroup2 group = new SessionCommandGroup2();
        group.commands = commands;
        Parcel parcel = Parcel.obtain();
        SessionCommandGroup2Parcelizer.write(group, new ParcelVersionedParcel(parcel));
        parcel.writeString("end");
        parcel.setDataPosition(0);
        List back = SessionCommandGroup2Parcelizer.read(new ParcelVersionedParcel(parcel)).commands;
        assertEquals("end", parcel.readString());
        parcel.recycle();
        return back;
    }

    @Test
    public void commandsComeBackForEachElementKind() {
        // Strings, including a null entry, come back in their original order.
        assertEquals(Arrays.asList("play", null, "pause"), roundTrip(Arrays.asList("play", null, "pause")));

        Bundle bundle = new Bundle();
        bundle.putString("command", "seek");
        assertEquals("seek", ((Bundle) roundTrip(Arrays.asList(bundle)).get(0)).getString("command"));

        // A nested list, an Integer and a null come back equal to the originals under List.equals.
        List serializables = new ArrayList(Arrays.asList(new ArrayList(Arrays.asList(1, 2)), 7, null));
        assertEquals(serializables, roundTrip(serializables));

        IBinder binder = new Binder();
        // assertSame checks that the binder comes back as the very same object, not a copy.
        assertSame(binder, roundTrip(Arrays.asList(binder)).get(0));

        SessionCommandGroup2 inner = new SessionCommandGroup2();
        inner.commands = Arrays.asList("stop");
        SessionCommandGroup2 empty = new SessionCommandGroup2();
        empty.commands = new ArrayList();
        // A nested group with one command and one with an empty list each keep their contents.
        List groups = roundTrip(Arrays.asList(inner, empty));
        assertEquals(Arrays.asList("stop"), ((SessionCommandGroup2) groups.get(0)).commands);
        assertEquals(new ArrayList(), ((SessionCommandGroup2) groups.get(1)).commands);

        // A null list stays null rather than coming back empty.
        assertNull(roundTrip(null));
    }

    @Test
    public void unsupportedElementIsRefusedByItsClassName() {
        try {
            roundTrip(Arrays.asList(new Object()));
            fail();
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage().contains("java.lang.Object"));
        }
    }
}
