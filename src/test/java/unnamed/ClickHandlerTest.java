/*
 * Checks how ControlsHolder wires its views: the play view toggles isPlaying, the two action views
 * each hand themselves to their callback, and the panel fades to transparent and back on
 * successive taps.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import player.ui.WebPlayer;
import player.ui.overlay.controls.views.ControlsHolder;

@RunWith(RobolectricTestRunner.class)
public class ClickHandlerTest {
	@Test
	public void clicksRunTheirControlsActions() {
		Activity c = Robolectric.setupActivity(Activity.class);
		View panel = new View(c), play = new View(c), first = new View(c), second = new View(c);
		c.setContentView(panel);
		List<View> got = new ArrayList<>();
		// Both callbacks add to one list, so its order shows which view fired when.
		ControlsHolder h = new ControlsHolder(panel, play, first, second, got::add, got::add, new WebPlayer());

		play.performClick();
		assertTrue(h.isPlaying);
		play.performClick();
		assertFalse(h.isPlaying);

		first.performClick();
		second.performClick();
		assertEquals(List.of(first, second), got);

		panel.performClick();
		// One second of looper time lets the fade finish before alpha is checked.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(0f, panel.getAlpha(), 0f);
		assertFalse(h.fadeController.visible);
		panel.performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(1f, panel.getAlpha(), 0f);
		assertTrue(h.fadeController.visible);
	}
}
