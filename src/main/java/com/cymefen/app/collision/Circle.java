/*
 * Circle collision shape that keeps its center, radius and bounding box in the fields it shares
 * with Shape, and copies them into a snapshot each time setData runs. update copies that snapshot
 * back, which undoes later setPosition moves. scale goes through setData, so it replaces the
 * snapshot. getData yields the [x, y, radius] array that CollisionDetection expects for circles.
 */
package com.cymefen.app.collision;

import com.badlogic.gdx.math.g;

/**
 * Circle collision shape.
 */
public final class Circle extends Shape {
	/**
	 * Original radius.
	 */
	private float radius = 0;
	/**
	 * Written by setData and null until then, so update does nothing before the first setData.
	 */
	private Circle snapshot = null;

	public Circle() {
		super(ShapeType.CIRCLE);
	}
	
	/**
	 * Copies bounds, center, corner and radius from circle1 into circle2; a null on either side
	 * makes it a no-op.
	 */
	private static final void apply(Circle circle1, Circle circle2) {
		if (circle1 == null || circle2 == null) {
			return;
		}
		circle2.left = circle1.left;
		circle2.bottom = circle1.bottom;
		circle2.right = circle1.right;
		circle2.top = circle1.top;
		
		circle2.center.a = circle1.center.a;
		circle2.center.b = circle1.center.b;
		
		circle2.corner.a = circle1.corner.a;
		circle2.corner.b = circle1.corner.b;
		
		circle2.radius = circle1.radius;
	}
	
	@Override
	public final void update() {
		Circle.apply(this.snapshot, this);
	}

	@Override
	public final void rotate(float degrees) {
	}

	@Override
	public final void setPosition(float x, float y) {
		// Shifts all four bounds by the distance from the current corner to (x, y), so the corner
		// lands on (x, y) and the size is kept; e.g. left 5, right 15, top 15, bottom 25 moved to
		// (0, 0) becomes 0, 10, 0, 10 with center (5, 5).
		this.left = this.left+(x-this.corner.a);
		this.bottom = this.bottom+(y-this.corner.b);
		this.right = this.right+(x-this.corner.a);
		this.top = this.top+(y-this.corner.b);
		this.center.a = this.left+(this.right-this.left)/2;
		this.center.b = this.top+(this.bottom-this.top)/2;
		
		this.corner.a = this.left;
		this.corner.b = this.top;
	}

	@Override
	protected void shiftPoints(g rectangle) {
		
	}

	@Override
	public void flip(boolean horizontal, boolean vertical) {
		
	}

	@Override
	public void setData(float... values) {
		// Fewer than three values leaves the shape unchanged. Center (10, 20) with radius 5 gives
		// left 5, bottom 25, right 15, top 15, so bottom holds the larger y and the corner becomes
		// (5, 15).
		if (values.length >= 3) {
			this.center.a = values[0];
			this.center.b = values[1];
			this.radius = values[2];
			// boundary
			this.setBounds(values[0]-values[2], values[1]+values[2],
					values[0]+values[2], values[1]-values[2]);
			
			// cache snapshot
			this.snapshot = new Circle();
			Circle.apply(this, this.snapshot);
		}
	}

	@Override
	public void scale(float scale) {
		// A point is built from (radius, 0), and after a(scale) its a component is passed to
		// setData as the new radius, which keeps the center and replaces the snapshot.
		g point = new g(this.radius, 0);
		point.a(scale);
		this.setData(this.center.a, this.center.b, point.a);
	}
	
	@Override
	public float[] getData() {
		return new float[] {this.center.a, this.center.b, this.radius};
	}
}
