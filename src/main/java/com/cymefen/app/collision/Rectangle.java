/*
 * Axis-aligned rectangle collision shape, stored only as the bounds, center and corner inherited
 * from Shape, plus a snapshot that every setData refreshes. setPosition goes through setData, so
 * the snapshot follows each move. rotate and scale change only the live bounds, so update undoes
 * them.
 */
package com.cymefen.app.collision;

import com.badlogic.gdx.math.g;

public final class Rectangle extends Shape {
	private Rectangle snapshot = null;

	/**
	 * Bounds become left 0, bottom height2D, right width2D, top 0.
	 */
	public Rectangle(float width2D, float height2D) {
		this();
		this.setData(0, height2D, width2D, 0);
	}

	public Rectangle() {
		super(ShapeType.RECT);
	}

	private static final void apply(Rectangle rectangle1, Rectangle rectangle2) {
		if (rectangle1 == null || rectangle2 == null) {
			return;
		}
		rectangle2.left = rectangle1.left;
		rectangle2.bottom = rectangle1.bottom;
		rectangle2.right = rectangle1.right;
		rectangle2.top = rectangle1.top;

		rectangle2.center.a = rectangle1.center.a;
		rectangle2.center.b = rectangle1.center.b;

		rectangle2.corner.a = rectangle1.corner.a;
		rectangle2.corner.b = rectangle1.corner.b;
	}

	@Override
	public final void update() {
		Rectangle.apply(this.snapshot, this);
	}

	@Override
	public final void rotate(float degrees) {
		// Both stored corners are transformed with b(degrees) and passed as the new bounds, which
		// setRelativeBounds re-centers on the stored center.
		g point = new g(this.left, this.bottom);
		g point1 = new g(this.right, this.top);

		point.b(degrees);
		point1.b(degrees);
		this.setRelativeBounds(point.a, point.b, point1.a, point1.b);
	}

	@Override
	public final void setPosition(float x, float y) {
		// Puts left and top at (x, y) and keeps width and height; e.g. left 0, bottom 10, right
		// 20, top 0 moved to (5, 3) gives 5, 13, 25, 3.
		float offset = x - this.left;
		this.setData(x, y - this.top + this.bottom, offset + this.right, y);
	}

	@Override
	protected final void shiftPoints(g rectangle) {

	}

	@Override
	public final void flip(boolean horizontal, boolean vertical) {

	}

	@Override
	public final void setData(float... values) {
		// Values are read in the order left, bottom, right, top; fewer than four leaves the shape
		// unchanged.
		if (values.length >= 4) {
			this.updateBounds(values[0], values[1], values[2],
					values[3]);

			// cache snapshot
			this.snapshot = new Rectangle();
			Rectangle.apply(this, this.snapshot);
		}
	}

	@Override
	public final void scale(float scale) {
		g point = new g(this.left, this.bottom);
		g point1 = new g(this.right, this.top);

		point.a(scale);
		point1.a(scale);
		this.setRelativeBounds(point.a, point.b, point1.a, point1.b);
	}

	@Override
	public final float[] getData() {
		return new float[] { this.left, this.bottom, this.right, this.top };
	}
}
