// Stand-in for the obfuscated game engine (it renders nothing); see README.
package com.badlogic.gdx.d.a.a;

import com.badlogic.gdx.d.a.a_2;
import com.badlogic.gdx.d.a.b_2;

/** An action that runs other actions on its actor. */
public abstract class Container extends a_2 {
	protected final a_2[] actions;

	protected Container(a_2... actions) {
		this.actions = actions;
	}

	@Override
	public void setActor(b_2 actor) {
		super.setActor(actor);
		for (a_2 action : actions) {
			action.setActor(actor);
		}
	}

	@Override
	public void restart() {
		super.restart();
		for (a_2 action : actions) {
			action.restart();
		}
	}
}
