package player.ui;

import player.ui.overlay.controls.views.ControlsHolder;

/** Stand-in for the embedded web video player: play() and pause() switch its state and tell the controls holder. */
public class WebPlayer implements Player {
	private ControlsHolder holder;

	public void play() {
		holder.isPlaying = true;
	}

	public void pause() {
		holder.isPlaying = false;
	}

	public void setControls(ControlsHolder holder) {
		this.holder = holder;
	}
}
