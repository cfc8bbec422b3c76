/*
 * Connects a control panel to a Player. Each of the four given views gets a ClickHandler with its
 * own code: 0 for the panel, 1 for play/pause, 2 for the primary button and 3 for the secondary
 * one. Each handler carries this holder. A FadeController manages the panel's alpha, and isPlaying
 * starts out false.
 */
package player.ui.overlay.controls.views;

import android.view.View;

import player.ui.Player;
import player.ui.overlay.controls.views.animation.FadeController;
import unnamed.ClickHandler;

public final class ControlsHolder
{
    public boolean isPlaying;

    public final Player player;

    public final View.OnClickListener primaryButtonListener;

    public final View primaryButton;

    public final View.OnClickListener secondaryButtonListener;

    public final View secondaryButton;

    public final FadeController fadeController;

    public ControlsHolder(View panel, View playPauseButton, View primary, View secondary, View.OnClickListener primaryListener, View.OnClickListener secondaryListener, Player p)
    {
        primaryButton = primary;
        secondaryButton = secondary;
        primaryButtonListener = primaryListener;
        secondaryButtonListener = secondaryListener;
        player = p;
        fadeController = new FadeController(panel);
        panel.setOnClickListener(new ClickHandler(0, this));
        playPauseButton.setOnClickListener(new ClickHandler(1, this));
        primary.setOnClickListener(new ClickHandler(2, this));
        secondary.setOnClickListener(new ClickHandler(3, this));
        // Runs last, after every final field is set, so the player receives a fully built holder.
        p.setControls(this);
    }
}
