// Stand-in for the obfuscated game engine (it renders nothing); see README.
package com.badlogic.gdx.d.a;

import com.badlogic.gdx.graphics.g2d.f;

import java.util.ArrayList;
import java.util.HashMap;

/** Stage of 800x480: its actors in drawing order, a root that takes actions, and touch dispatch. */
public class i {
	private final ArrayList<b_2> actors = new ArrayList<>();
	private final b_2 root = new b_2();
	private final f batch = new f();
	private final HashMap<Integer, b_2> holders = new HashMap<>();

	/** Adds an actor on top; one already there moves to the top. */
	public void a(b_2 actor) {
		actors.remove(actor);
		actors.add(actor);
	}

	/** Removes an actor. */
	public void b(b_2 actor) {
		actors.remove(actor);
	}

	/** Draws every visible actor. */
	public void c() {
		for (b_2 actor : new ArrayList<>(actors)) {
			if (actor.active) {
				actor.a(batch, root.n.r);
			}
		}
	}

	/** Runs the actions of the root and of every actor. */
	public void a(float delta) {
		root.act(delta);
		for (b_2 actor : new ArrayList<>(actors)) {
			actor.act(delta);
		}
	}

	/** The root actor. */
	public b_2 d() {
		return root;
	}

	/** Press: offered from the top actor down to each one hit, until one takes it. */
	public boolean a(int x, int y, int pointer, int button) {
		float stageX = stageX(x), stageY = stageY(y);
		for (int n = actors.size() - 1; n >= 0; n--) {
			b_2 actor = actors.get(n);
			float localX = stageX - actor.positionX, localY = stageY - actor.positionY;
			if (actor.active && actor.a(localX, localY) != null && actor.touchDown(localX, localY, pointer)) {
				holders.put(pointer, actor);
				return true;
			}
		}
		return false;
	}

	/** Drag: goes to the actor holding the pointer. */
	public boolean a(int x, int y, int pointer) {
		b_2 actor = holders.get(pointer);
		if (actor == null) {
			return false;
		}
		actor.select(stageX(x) - actor.positionX, stageY(y) - actor.positionY, pointer);
		return true;
	}

	/** Release: goes to the actor holding the pointer, which lets go. */
	public boolean b(int x, int y, int pointer, int button) {
		b_2 actor = holders.remove(pointer);
		if (actor == null) {
			return false;
		}
		actor.touchUp(stageX(x) - actor.positionX, stageY(y) - actor.positionY, pointer);
		return true;
	}

	private static float stageX(int x) {
		return x * 800f / com.badlogic.gdx.h.b.width;
	}

	private static float stageY(int y) {
		com.badlogic.gdx.a screen = com.badlogic.gdx.h.b;
		return (screen.height - y) * 480f / screen.height;
	}
}
