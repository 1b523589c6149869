package com.cymefen.app.collision;

import static org.junit.Assert.*;

import org.junit.Test;

/** Rectangle [left, bottom, right, top], Circle [x, y, r] and Polygon [x1, y1, ...]; "top" is the lower y. */
public class ShapeTest {
	private static Shape shape(Shape s, float... data) {
		s.setData(data);
		return s;
	}

	/**
	 * Left 0, bottom 20, right 40, top 0: "top" is the smaller y.
	 */
	private static Shape rect() { return shape(new Rectangle(), 0, 20, 40, 0); }
	private static Shape circle() { return shape(new Circle(), 5, 5, 2); }
	private static Shape poly() { return shape(new Polygon(), 0, 0, 4, 0, 4, 2); }

	/** Checks data, then left, bottom, right, top, then centre x, y. */
	private static void is(Shape s, float[] data, float... boundsAndCentre) {
		assertArrayEquals(data, s.getData(), 1e-4F);
		// The corner must be exactly (left, top); setPosition moves this point.
		assertArrayEquals(boundsAndCentre, new float[] {s.left, s.bottom, s.right, s.top, s.center.a, s.center.b}, 1e-4F);
		assertArrayEquals(new float[] {s.left, s.top}, new float[] {s.corner.a, s.corner.b}, 0);
	}

	private static float[] f(float... v) { return v; }

	@Test
	public void setDataSetsBoundsAndCentre() {
		is(rect(), f(0, 20, 40, 0), 0, 20, 40, 0, 20, 10);
		is(new Rectangle(40, 20), f(0, 20, 40, 0), 0, 20, 40, 0, 20, 10); // width, then height
		// The circle's bounds are 5 ± 2: left 3, bottom 7, right 7, top 3.
		is(circle(), f(5, 5, 2), 3, 7, 7, 3, 5, 5);
		is(poly(), f(0, 0, 4, 0, 4, 2), 0, 2, 4, 0, 2, 1);
	}

	@Test
	public void setPositionMovesTheCornerKeepingTheSize() {
		Shape r = rect(), c = circle(), p = poly();
		r.setPosition(100, 50);
		c.setPosition(10, 20);
		p.setPosition(10, 20);
		is(r, f(100, 70, 140, 50), 100, 70, 140, 50, 120, 60);
		// The corner moves from (3, 3) to (10, 20), so the centre goes from (5, 5) to (12, 22).
		is(c, f(12, 22, 2), 10, 24, 14, 20, 12, 22);
		is(p, f(10, 20, 14, 20, 14, 22), 10, 22, 14, 20, 12, 21);
	}

	@Test
	public void scaleKeepsTheCentre() {
		Shape r = rect(), c = circle(), p = poly();
		r.scale(2);
		c.scale(3);
		p.scale(2);
		// About the centre (20, 10), the half-sizes 20 and 10 double to 40 and 20, giving left
		// -20, right 60, top -10 and bottom 30.
		is(r, f(-20, 30, 60, -10), -20, 30, 60, -10, 20, 10);
		// The radius grows from 2 to 6, so the bounds become 5 ± 6.
		is(c, f(5, 5, 6), -1, 11, 11, -1, 5, 5);
		is(p, f(-2, -1, 6, -1, 6, 3), -2, 3, 6, -1, 2, 1);
	}

	@Test
	public void rotateTurnsAboutTheCentre() {
		Shape r = rect(), p = poly();
		r.rotate(90);
		p.rotate(90);
		// The 40x20 box turns into a 20x40 one on the same centre (its top and bottom swap over).
		assertArrayEquals(f(10, 30, -10, 30, 20, 10), f(Math.min(r.left, r.right), Math.max(r.left, r.right),
				Math.min(r.top, r.bottom), Math.max(r.top, r.bottom), r.center.a, r.center.b), 1e-4F);
		is(p, f(3, -1, 3, 3, 1, 3), 1, 3, 3, -1, 2, 1);
	}

	@Test
	public void polygonFlipMirrorsItsSnapshotSeenAfterUpdate() {
		Shape p = poly();
		p.flip(true, false);
		// flip alone leaves the data as it was; the mirror shows only after update().
		is(p, f(0, 0, 4, 0, 4, 2), 0, 2, 4, 0, 2, 1);
		p.update();
		is(p, f(4, 0, 0, 0, 0, 2), 0, 2, 4, 0, 2, 1);
		p.flip(false, true);
		p.update();
		is(p, f(4, 2, 0, 2, 0, 0), 0, 2, 4, 0, 2, 1);
	}

	@Test
	public void updateRestoresTheSnapshot() {
		Shape r = rect(), c = circle(), p = poly();
		r.scale(2);
		r.rotate(30);
		c.setPosition(10, 20);
		p.setPosition(10, 20);
		p.scale(3);
		p.rotate(45);
		// update() goes back to the data last given to setData, dropping moves, scales and turns.
		for (Shape s : new Shape[] {r, c, p}) {
			s.update();
		}
		is(r, f(0, 20, 40, 0), 0, 20, 40, 0, 20, 10);
		is(c, f(5, 5, 2), 3, 7, 7, 3, 5, 5);
		is(p, f(0, 0, 4, 0, 4, 2), 0, 2, 4, 0, 2, 1);
	}
}
