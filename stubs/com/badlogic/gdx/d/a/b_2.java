// Stand-in for the obfuscated game engine (it renders nothing); see README.
package com.badlogic.gdx.d.a;

import com.badlogic.gdx.graphics.g2d.f;

import java.util.ArrayList;

/** Actor: position, size, origin, scale, rotation, colour, visibility, actions and touches. */
public class b_2 {
	public float positionX, positionY;
	public float g_2, h_2;
	public float i, j;
	public float k = 1, l = 1;
	public float m;
	public final com.badlogic.gdx.graphics.b n = new com.badlogic.gdx.graphics.b();
	public boolean active = true;
	private final ArrayList<a_2> actions = new ArrayList<>();

	/** Draws. */
	public void a(f batch, float parentAlpha) {
	}

	/** This actor when x, y (its own coordinates) fall inside its box, else null. */
	public b_2 a(float x, float y) {
		return x >= 0 && x < g_2 && y >= 0 && y < h_2 ? this : null;
	}

	public boolean touchDown(float x, float y, int pointer) {
		return false;
	}

	public void touchUp(float x, float y, int pointer) {
	}

	/** The drag of a touch this actor holds. */
	public void select(float x, float y, int pointer) {
	}

	/** Adds an action. */
	public void a(a_2 action) {
		action.setActor(this);
		action.restart();
		actions.add(action);
	}

	public void clearActions() {
		actions.clear();
	}

	/** Runs the actions by delta seconds, dropping the ended ones. */
	public void act(float delta) {
		for (a_2 action : new ArrayList<>(actions)) {
			if (actions.contains(action) && action.act(delta)) {
				actions.remove(action);
			}
		}
	}
}
