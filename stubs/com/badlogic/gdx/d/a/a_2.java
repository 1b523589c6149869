// Stand-in for the obfuscated game engine (it renders nothing); see README.
package com.badlogic.gdx.d.a;

/** Action: advances with time on its actor and ends; restartable. */
public abstract class a_2 {
	protected b_2 actor;
	private h listener;
	private boolean done;

	/** Sets what runs when the action ends; returns the action. */
	public a_2 a(h listener) {
		this.listener = listener;
		return this;
	}

	/** Advances by delta seconds; true once the action has ended. */
	public final boolean act(float delta) {
		if (!done && step(delta)) {
			done = true;
			if (listener != null) {
				listener.a();
			}
		}
		return done;
	}

	/** Makes the action run again from its start. */
	public void restart() {
		done = false;
	}

	public void setActor(b_2 actor) {
		this.actor = actor;
	}

	/** One step; true when this step ends the action. */
	protected abstract boolean step(float delta);
}
