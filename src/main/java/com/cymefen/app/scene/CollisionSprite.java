/*
 * Extends a sprite type with an optional collision shape that follows rotation, origin, flip,
 * scale and size calls. setCollider creates a Rectangle, Circle or Polygon from a ShapeType and
 * loads its vertex data. Until it runs, the shape is skipped and the getters return null. update
 * asks the shape to recompute after such changes.
 */
package com.cymefen.app.scene;

import com.badlogic.gdx.graphics.p;
import com.cymefen.app.collision.Circle;
import com.cymefen.app.collision.Polygon;
import com.cymefen.app.collision.Rectangle;
import com.cymefen.app.collision.Shape;
import com.cymefen.app.collision.ShapeType;

public class CollisionSprite extends com.badlogic.gdx.graphics.g2d.g {

	/**
	 * Shape data
	 */
	private Shape shape = null;

	private boolean flipX = false, flipY = false;

	/**
	 * Default constructor class
	 */
	public CollisionSprite() {
	}

	/**
	 * Constructor class for sprites
	 *
	 * @param sprite
	 */
	public CollisionSprite(final com.badlogic.gdx.graphics.g2d.g sprite) {
		super(sprite);
	}

	public CollisionSprite(final p texture, final int srcWidth,
			final int srcHeight, final int width, final int height) {
		super(texture, srcWidth, srcHeight, width, height);
	}

	/**
	 * Only the shape receives the angle; this method makes no superclass call.
	 */
	public final void setRotation(final float degrees) {
		if (this.shape != null)
			shape.rotate(degrees);
	}

	public final void setOrigin(final float originX, final float originY) {
		if (this.shape != null)
			shape.setPosition(originX, originY);
	}

	/**
	 * @param shape
	 *            ShapeType
	 * @param vertices
	 *            float ...
	 */
	public final void setCollider(final ShapeType shape, final float... vertices) {
		// Each call replaces any earlier shape. The flip stored in flipX and flipY is not
		// reapplied to the new shape.
		switch (shape) {
		case RECT:
			this.shape = new Rectangle();
			break;
		case CIRCLE:
			this.shape = new Circle();
			break;
		case POLYGON:
			this.shape = new Polygon();
			break;
		}
		this.shape.setData(vertices);
	}

	/**
	 * Flips the sprite and its shape.
	 */
	@Override
	public void setFlip(final boolean x, final boolean y) {
		this.flipX = x;
		this.flipY = y;
		// The flags are stored before the superclass call, and the shape is then flipped with the
		// same values so sprite and collider stay in step.
		super.setFlip(x, y);
		if (this.shape != null)
			shape.flip(flipX, flipY);
	}

	/**
	 * @param scale
	 *            float
	 */
	public final void setScale(final float scale) {
		if (this.shape != null)
			shape.scale(scale);
	}

	/**
	 * @param width
	 *            float
	 * @param height
	 *            float
	 */
	public final void setSize(final float width, final float height) {
		// The sprite's width and height are passed to the shape as its center values.
		if (this.shape != null)
			shape.setCenter(width, height);
	}

	/**
	 * @return float[]
	 */
	public final float[] getVertices() {
		return this.shape != null ? shape.getData() : null;
	}

	/**
	 * @return type
	 */
	public final ShapeType getShapeType() {
		return this.shape != null ? shape.getType() : null;
	}

	/**
	 * Update sprite shape;
	 */
	public final void update() {
		if (this.shape != null)
			shape.update();
	}

}
