package player.ui;

import player.ui.overlay.controls.views.ControlsHolder;

public interface Player
{
    void play();

    void pause();

    // The player tells these controls when it starts or pauses
    void setControls(ControlsHolder holder);
}
