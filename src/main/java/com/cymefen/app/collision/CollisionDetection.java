/*
 * Tests two shapes for collision, each given as a type tag and a flat float array, by calling
 * native methods from the collisiondetection library. collide puts the arguments in a fixed order
 * for each native test, with the rectangle before the circle and the polygon before the circle.
 * When a rectangle meets a polygon, collide turns the rectangle into a four-vertex polygon.
 * getInstance creates one shared instance lazily.
 */
package com.cymefen.app.collision;

public class CollisionDetection {
	// load dynamic collision detection library
	static {
		// Runs once, when the class is initialized; if the library cannot be loaded,
		// System.loadLibrary throws UnsatisfiedLinkError.
		System.loadLibrary("collisiondetection");
	}

	private native boolean isCircleCollision(float[] aInfo, float[] bInfo);

	private native boolean isRectangleCollision(float[] aInfo, float[] bInfo);

	private native boolean isRectangleCircleCollision(float[] aInfo,
			float[] bInfo);

	private native boolean isPolygonCircleCollision(float[] aInfo, float[] bInfo);

	private native boolean isPolygonCollision(float[] aInfo, float[] bInfo);

	public static CollisionDetection instance = null;

	/**
	 * Creates the instance on the first call and returns that same object on later calls.
	 */
	public static CollisionDetection getInstance() {
		if (instance == null) {
			instance = new CollisionDetection();
		}
		return instance;
	}

	// [x1,y1,x2,y2] : left bottom corner , top right corner
	// [x,y,radius]
	// [x1,y1,...,xn,yn]
	public final boolean collide(ShapeType typeA, float[] shapeA,
			ShapeType typeB, float[] shapeB) {
		// shapeA和shapeB是否发生碰撞
		boolean result = false;

		// Any null type or array gives false, and so does any type pair that no case matches.
		if (typeA == null || shapeA == null || typeB == null || shapeB == null) {
			return result;
		}
		float[] square = null;
		switch (typeA) {
		case RECT:
			switch (typeB) {
			case RECT:
				result = this.isRectangleCollision(shapeA, shapeB);
				break;
			case CIRCLE:
				result = this.isRectangleCircleCollision(shapeA, shapeB);
				break;
			case POLYGON:
				// A rectangle array with fewer than four values is skipped and the pair reports
				// false. [0, 0, 4, 2] becomes the vertices (0,0), (4,0), (4,2), (0,2).
				if (shapeA.length >= 4) {
					// convert quadrilateral
					square = new float[] { shapeA[0], shapeA[1],
							shapeA[2], shapeA[1],
							shapeA[2], shapeA[3],
							shapeA[0], shapeA[3] };
					result = this.isPolygonCollision(square, shapeB);
				}
				break;
			default:break;
			}
			break;
		case CIRCLE:
			switch (typeB) {
			case RECT:
				// Arguments are swapped so the rectangle always comes first.
				result = this.isRectangleCircleCollision(shapeB, shapeA);
				break;
			case CIRCLE:
				result = this.isCircleCollision(shapeA, shapeB);
				break;
			case POLYGON:
				// Arguments are swapped so the polygon always comes first.
				result = this.isPolygonCircleCollision(shapeB, shapeA);
				break;
			default:break;
			}
			break;
		case POLYGON:
			switch (typeB) {
			case RECT:
				if (shapeB.length >= 4) {
					// convert quadrilateral
					square = new float[] { shapeB[0], shapeB[1],
							shapeB[2], shapeB[1],
							shapeB[2], shapeB[3],
							shapeB[0], shapeB[3] };
					result = this.isPolygonCollision(shapeA, square);
				}
				break;
			case CIRCLE:
				result = this.isPolygonCircleCollision(shapeA, shapeB);
				break;
			case POLYGON:
				result = this.isPolygonCollision(shapeA, shapeB);
				break;
			default:break;
			}
			break;
		default:break;
		}
		return result;
	}
}
