package com.cymefen.app.collision;

/**
 * Collision shape.
 */
public enum ShapeType {
	/**
	 * opposite corners (x1,y1,x2,y2)
	 */
	RECT,
	/**
	 * circle center(x,y) and radius
	 */
	CIRCLE,
	/**
	 * vertex sequence: (x1,y1), (x2,y2) ...
	 */
	POLYGON;
}
