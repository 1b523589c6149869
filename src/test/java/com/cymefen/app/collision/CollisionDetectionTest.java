package com.cymefen.app.collision;

import static com.cymefen.app.collision.ShapeType.CIRCLE;
import static com.cymefen.app.collision.ShapeType.POLYGON;
import static com.cymefen.app.collision.ShapeType.RECT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The native collision tests through collide(). Every case runs in both argument orders, so each
 * table covers two of the nine type pairs (the same-type tables cover one). It runs in Robolectric's
 * class loader, where the game's tests load the library too (a JVM loads it in one loader only).
 */
@RunWith(RobolectricTestRunner.class)
public class CollisionDetectionTest {
	/**
	 * One shared detector for every case.
	 */
	private static final CollisionDetection DETECTOR = CollisionDetection.getInstance();

	/**
	 * Rect data is two opposite corners, in either order, as the "corners in other order" cases
	 * show.
	 */
	private static final float[] SQUARE = { 0, 0, 10, 10 };
	/** A U, 30x30, whose notch x 10..20, y 10..30 is open at the top. */
	private static final float[] U = { 0, 0, 30, 0, 30, 30, 20, 30, 20, 10, 10, 10, 10, 30, 0, 30 };

	private static float[] f(float... values) {
		return values;
	}

	/** Checks collide(a, b) and collide(b, a) against the expected result. */
	private static void check(boolean expected, ShapeType typeA, float[] a, ShapeType typeB, float[] b) {
		String what = typeA + Arrays.toString(a) + " " + typeB + Arrays.toString(b);
		// Both orders are checked, because the detector may handle (a, b) and (b, a) in different
		// code paths.
		assertEquals(what, expected, DETECTOR.collide(typeA, a, typeB, b));
		assertEquals(what + " (swapped)", expected, DETECTOR.collide(typeB, b, typeA, a));
	}

	@Test
	public void rectAndRect() {
		check(true, RECT, SQUARE, RECT, f(5, 5, 15, 15));     // overlap
		check(true, RECT, SQUARE, RECT, f(20, 15, 10, 5));    // edge touch, corners in other order
		check(true, RECT, SQUARE, RECT, f(10, 10, 20, 20));   // corner touch
		check(false, RECT, SQUARE, RECT, f(11, 0, 20, 10));   // apart
		check(true, RECT, SQUARE, RECT, f(3, 3, 2, 2));       // inside
	}

	@Test
	public void rectAndCircle() {
		check(true, RECT, SQUARE, CIRCLE, f(12, 5, 3));       // overlap
		check(true, RECT, SQUARE, CIRCLE, f(13, 5, 3));       // touches the side
		// Corner (10, 10) to centre (13, 14) is a 3-4-5 triangle, so the distance is exactly r.
		check(true, RECT, f(10, 10, 0, 0), CIRCLE, f(13, 14, 5)); // touches the corner
		// The distance 5 exceeds r 4.9, yet 13 and 14 both lie within 10 + 4.9, so a test on the
		// grown box alone would wrongly report a hit.
		check(false, RECT, SQUARE, CIRCLE, f(13, 14, 4.9f));  // apart, though within the box grown by r
		check(true, RECT, SQUARE, CIRCLE, f(5, 5, 1));        // circle inside
		check(true, RECT, SQUARE, CIRCLE, f(5, 5, 20));       // rect inside
	}

	@Test
	public void circleAndCircle() {
		check(true, CIRCLE, f(0, 0, 5), CIRCLE, f(8, 0, 5));    // overlap
		// The centres are sqrt(36 + 64) = 10 apart, exactly 5 + 5.
		check(true, CIRCLE, f(0, 0, 5), CIRCLE, f(6, 8, 5));    // touch
		check(false, CIRCLE, f(0, 0, 5), CIRCLE, f(6, 8, 4.9f)); // apart
		check(true, CIRCLE, f(0, 0, 10), CIRCLE, f(1, 1, 2));   // inside
	}

	@Test
	public void rectAndPolygon() {
		check(true, RECT, f(15, 20, 35, 25), POLYGON, U);     // crosses an arm, no corner inside
		check(true, RECT, f(40, 0, 30, 10), POLYGON, U);      // touches the outer side
		// The rect x 12..18, y 12..28 stays inside the notch x 10..20, y 10..30.
		check(false, RECT, f(12, 12, 18, 28), POLYGON, U);    // in the notch
		check(false, RECT, f(31, 0, 40, 10), POLYGON, U);     // apart
		check(true, RECT, f(1, 1, 5, 5), POLYGON, U);         // rect inside
		check(true, RECT, f(-5, -5, 40, 40), POLYGON, U);     // polygon inside
	}

	@Test
	public void circleAndPolygon() {
		// U never lists the edge from (0, 30) back to (0, 0); the circle reaches x = -3 + 4 = 1
		// only across that edge.
		check(true, CIRCLE, f(-3, 15, 4), POLYGON, U);        // overlaps the closing edge only
		// The centre is 5 from each of the notch sides x = 10, x = 20 and y = 10.
		check(true, CIRCLE, f(15, 15, 5), POLYGON, U);        // touches the notch's three sides
		check(false, CIRCLE, f(15, 20, 4), POLYGON, U);       // in the notch
		// The circle reaches x = 40 - 9.9 = 30.1, just short of U's right side at x = 30.
		check(false, CIRCLE, f(40, 15, 9.9f), POLYGON, U);    // apart
		check(true, CIRCLE, f(5, 5, 2), POLYGON, U);          // circle inside
		check(true, CIRCLE, f(15, 15, 30), POLYGON, U);       // polygon inside
	}

	@Test
	public void polygonAndPolygon() {
		check(true, POLYGON, f(15, 22, 35, 18, 35, 26), POLYGON, U);      // crosses an arm, no vertex inside
		check(true, POLYGON, f(30, 5, 40, 5, 30, 15), POLYGON, U);        // collinear edge touch
		// (20, 30) is also a vertex of U.
		check(true, POLYGON, f(20, 30, 25, 40, 15, 40), POLYGON, U);      // vertex touch
		check(true, POLYGON, f(-10, 5, 0, 15, -10, 25), POLYGON, U);      // touches the closing edge
		check(false, POLYGON, f(12, 28, 18, 28, 15, 12), POLYGON, U);     // in the notch
		check(false, POLYGON, f(31, 0, 40, 0, 40, 10), POLYGON, U);       // apart
		check(true, POLYGON, f(1, 1, 5, 1, 1, 5), POLYGON, U);            // inside
	}

	@Test
	public void missingOrShortDataGivesFalse() {
		assertFalse(DETECTOR.collide(RECT, null, RECT, SQUARE));
		assertFalse(DETECTOR.collide(CIRCLE, f(0, 0, 5), null, SQUARE));
		assertFalse(DETECTOR.collide(POLYGON, U, CIRCLE, null));
		// A circle needs three values, and two points do not make a polygon. Such data gives false
		// even where the points lie on the square.
		check(false, CIRCLE, f(5, 5), RECT, SQUARE);
		check(false, POLYGON, f(0, 0, 10, 10), RECT, SQUARE);
		check(false, CIRCLE, f(0, 0, 5), CIRCLE, f(1, 1));
	}
}
