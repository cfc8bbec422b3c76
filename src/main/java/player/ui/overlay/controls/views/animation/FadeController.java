/*
 * Animates a view's alpha and records whether the target alpha leaves it visible. The flag changes
 * at once, before the animation finishes.
 */
package player.ui.overlay.controls.views.animation;

import android.view.View;

public final class FadeController
{
    public boolean visible = true;

    public final View view;

    public FadeController(View v)
    {
        view = v;
    }

    public final void fadeTo(float alpha)
    {
        view.animate().alpha(alpha);
        visible = alpha > 0.0F;
    }
}
