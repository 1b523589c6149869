// Stand-in for the obfuscated game engine (it renders nothing); see README.
package com.badlogic.gdx.d.a.a;

/** Move to x, y. */
public final class j extends Temporal {
	private final float x, y;
	private float startX, startY;

	private j(float x, float y, float duration) {
		super(duration);
		this.x = x;
		this.y = y;
	}

	public static j a(float x, float y, float duration) {
		return new j(x, y, duration);
	}

	@Override
	protected void begin() {
		startX = actor.positionX;
		startY = actor.positionY;
	}

	@Override
	protected void update(float percent) {
		actor.positionX = startX + (x - startX) * percent;
		actor.positionY = startY + (y - startY) * percent;
	}
}
