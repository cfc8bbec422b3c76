/*
 * Dispatches clicks on player controls to a ControlsHolder by the kind number given at
 * construction: toggling play and pause, forwarding to the primary or secondary button listener,
 * or fading the controls in or out.
 */
package unnamed;

import android.view.View;

import player.ui.overlay.controls.views.ControlsHolder;
import player.ui.overlay.controls.views.animation.FadeController;

public final class ClickHandler implements View.OnClickListener
{
    // Selects which action of the target is run on click
    public final int kind;

    /**
     * Cast to ControlsHolder for every handled kind, so it must be one.
     */
    public final Object target;

    public final void onClick(View view)
    {
        FadeController fadeController;
        switch (kind)
        {
            case 1:
                ControlsHolder holder = (ControlsHolder)target;
                // The action follows the holder's isPlaying flag rather than asking the player.
                if (holder.isPlaying)
                {
                    holder.player.pause();
                    return;
                } else
                {
                    holder.player.play();
                    return;
                }

            case 2:
                ((ControlsHolder)target).primaryButtonListener.onClick(((ControlsHolder)target).primaryButton);
                return;

            case 3:
                ((ControlsHolder)target).secondaryButtonListener.onClick(((ControlsHolder)target).secondaryButton);
                return;

            case 0:
                fadeController = ((ControlsHolder)target).fadeController;
                break;

            default:
                throw null;
        }
        float f;
        // Fades to 0 when the controller is marked visible and to 1 otherwise, so each click
        // reverses the fade.
        if (fadeController.visible)
        {
            f = 0.0F;
        } else
        {
            f = 1.0F;
        }
        fadeController.fadeTo(f);
    }

    public ClickHandler(int kind, Object target)
    {
        this.kind = kind;
        this.target = target;
    }
}
