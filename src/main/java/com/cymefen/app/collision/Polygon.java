/*
 * Polygon collision shape that holds its vertices as point objects, with a bounding box taken from
 * their extremes: left and right are the smallest and largest x, and bottom and top are the
 * largest and smallest y. setData builds the vertices and a deep-copied snapshot, and update
 * copies that snapshot back, undoing later moves, rotations and scales. rotate and scale go
 * through setRelativeBounds, which moves the vertices so their new box stays centered on the
 * stored center. flip edits the snapshot, so its effect shows only after update.
 */
package com.cymefen.app.collision;

import com.badlogic.gdx.math.g;

/**
 * Polygon shape.
 */
public final class Polygon extends Shape {
	/**
	 * Deep copy with its own point objects, so edits to the live points never reach it.
	 */
	private Polygon snapshot = null;
	private g[] points = null;

	public Polygon() {
		super(ShapeType.POLYGON);
	}
	
	/**
	 * Copies bounds, center and corner, and builds a new point object for each vertex, so the two
	 * polygons share no points; a null on either side makes it a no-op.
	 */
	private static final void apply(Polygon polygon1, Polygon polygon2) {
		if (polygon1 == null || polygon2 == null) {
			return;
		}
		
		polygon2.left = polygon1.left;
		polygon2.bottom = polygon1.bottom;
		polygon2.right = polygon1.right;
		polygon2.top = polygon1.top;
		
		polygon2.center.a = polygon1.center.a;
		polygon2.center.b = polygon1.center.b;
		
		polygon2.corner.a = polygon1.corner.a;
		polygon2.corner.b = polygon1.corner.b;
		
		polygon2.points = new g[polygon1.points.length];
		for (int i=0; i<polygon2.points.length; i++) {
			polygon2.points[i] = new g(polygon1.points[i].a, polygon1.points[i].b);
		}
	}

	@Override
	public final void update() {
		Polygon.apply(this.snapshot, this);
	}
	
	@Override
	public void rotate(float degrees) {
		// Each vertex is transformed by b(degrees) and the extremes are collected again;
		// setRelativeBounds then shifts the vertices and the box back onto the stored center.
		float x1 = 0, y1 = 0, x2 = 0, y2 = 0;
		for (int i=0; i<this.points.length; i++) {
			g point = this.points[i];
			point.b(degrees);
			if (i == 0) {
				x1 = point.a;
				y2 = point.b;
				x2 = point.a;
				y1 = point.b;
			} else {
				x1 = x1>point.a ? point.a : x1;
				y2 = y2<point.b ? point.b : y2;
				x2 = x2<point.a ? point.a : x2;
				y1 = y1>point.b ? point.b : y1;
			}
		}
		this.setRelativeBounds(x1, y2, x2, y1);
	}
	
	@Override
	public void setPosition(float x, float y) {
		float x1 = 0, y1 = 0, x2 = 0, y2 = 0;
		for (int i=0; i<this.points.length; i++) {
			g point = this.points[i];
			// Every vertex moves by the offset from the current corner to (x, y); the smallest x
			// and y move by the same amount, so the new corner equals (x, y).
			point.a += x-this.corner.a;
			point.b += y-this.corner.b;

			if (i == 0) {
				x1 = point.a;
				y2 = point.b;
				x2 = point.a;
				y1 = point.b;
			} else {
				x1 = x1>point.a ? point.a : x1;
				y2 = y2<point.b ? point.b : y2;
				x2 = x2<point.a ? point.a : x2;
				y1 = y1>point.b ? point.b : y1;
			}
		}
		this.updateBounds(x1, y2, x2, y1);
	}

	@Override
	protected void shiftPoints(g rectangle) {
		if (rectangle == null) {
			return;
		}
		// Adds the stored center minus the given point to every vertex; a null point leaves the
		// vertices unchanged.
		for (g p : this.points) {
			p.a += this.center.a-rectangle.a;
			p.b += this.center.b-rectangle.b;
		}
	}

	@Override
	public void flip(boolean horizontal, boolean vertical) {
		// Mirrors the snapshot's vertices about the snapshot's center; e.g. with center x 2, a
		// vertex at x 0 goes to 4. Two calls with the same flags restore the vertices.
		g center = this.snapshot.center;
		
		for (g point : this.snapshot.points) {
			if (horizontal) {
				point.a = center.a+center.a-point.a;
			}
			if (vertical) {
				point.b = center.b+center.b-point.b;
			}
		}
	}

	@Override
	public void setData(float... values) {
		// Needs at least three vertices, and an odd trailing value is dropped by the halving.
		// Vertices (0,0), (4,0), (0,2) give left 0, bottom 2, right 4, top 0 and center (2, 1).
		if (values == null || values.length < 6) {
			return;
		}
		this.points = new g[values.length/2];
		// calculate initial bounding rect and center point.
		float x1 = 0, y1 = 0, x2 = 0, y2 = 0;
		for (int i=0, j=0; i<points.length; i++, j+=2) {
			this.points[i] = new g(values[j], values[j+1]);
			if (j == 0) {
				x1 = values[j];
				y2 = values[j+1];
				x2 = values[j];
				y1 = values[j+1];
			} else {
				x1 = x1>values[j] ? values[j] : x1;
				y2 = y2<values[j+1] ? values[j+1] : y2;
				x2 = x2<values[j] ? values[j] : x2;
				y1 = y1>values[j+1] ? values[j+1] : y1;
			}
		}
		
		this.updateBounds(x1, y2, x2, y1);

		this.snapshot = new Polygon();
		Polygon.apply(this, this.snapshot);
	}

	@Override
	public void scale(float scale) {
		float x1 = 0, y1 = 0, x2 = 0, y2 = 0;
		for (int i=0; i<this.points.length; i++) {
			g point = this.points[i];
			// Each vertex is transformed by a(scale) and the extremes are collected again, as in
			// rotate.
			point.a(scale);
			if (i == 0) {
				x1 = point.a;
				y2 = point.b;
				x2 = point.a;
				y1 = point.b;
			} else {
				x1 = x1>point.a ? point.a : x1;
				y2 = y2<point.b ? point.b : y2;
				x2 = x2<point.a ? point.a : x2;
				y1 = y1>point.b ? point.b : y1;
			}
		}
		this.setRelativeBounds(x1, y2, x2, y1);
	}

	@Override
	public float[] getData() {
		// Flattens the vertices to [x1, y1, ..., xn, yn], the polygon layout that collide expects.
		float[] values = new float[this.points.length*2];
		for (int i=0, j=0; i<this.points.length; i++, j+=2) {
			values[j] = this.points[i].a;
			values[j+1] = this.points[i].b;
		}
		return values;
	}
}
