package com.cymefen.app.collision;

import com.badlogic.gdx.math.g;

/**
 * Base of collision shapes: keeps the bounding box, its centre and a corner reference point in
 * step. Here "top" holds the lower y value, as the bounds from setData show.
 */
public abstract class Shape {
	/**
	 * Shape type.
	 */
	protected ShapeType type;
	/**
	 * Center of the bounding box.
	 */
	protected g center = null;
	/**
	 * Bounding box corner (left, top) used as position reference.
	 */
	protected g corner = null;
	protected float left = 0;
	protected float bottom = 0;
	protected float right = 0;
	protected float top = 0;

	public Shape(ShapeType type) {
		this.center = new g();
		this.corner = new g();
		this.type = type;
	}

	/**
	 * Moves the centre, shifts the points by the same delta, then moves the bounds by that delta.
	 * Example: old centre 10,10, new 15,10 moves the bounds by 5 in x.
	 */
	public final void setCenter(float x, float y) {
		g center = this.center;
		this.center = new g();
		this.center.a = x;
		this.center.b = y;
		
		this.shiftPoints(center);
		
		// update bounding box
		this.setBounds(this.left+(this.center.a-center.a), 
				this.bottom+(this.center.b-center.b),
				this.right+(this.center.a-center.a), 
				this.top+(this.center.b-center.b));
	}

	/**
	 * The corner always follows left and top, so setPosition offsets use it.
	 */
	protected final void setBounds(float left, float bottom, float right, float top) {
		this.left = left;
		this.bottom = bottom;
		this.right = right;
		this.top = top;
		
		this.corner.a = left;
		this.corner.b = top;
	}

	protected final g updateBounds(float left, float bottom, float right, float top) {
		this.setBounds(left, bottom, right, top);
		// update bounding box center
		this.center.a = (right-left)/2+left;
		// Centre y is halfway between bottom and top: bottom 20, top 0 gives 10.
		this.center.b = (bottom-top)/2+top;
		g center = this.center;
		return center;
	}

	/**
	 * Recentres the bounds on the current centre: shape data is changed in place around a fixed
	 * centre.
	 */
	protected final g setRelativeBounds(float left, float bottom, float right,
			float top) {
		g center = new g();
		center.a = (right - left) / 2 + left;
		center.b = (bottom - top) / 2 + top;
		this.shiftPoints(center);
		this.setBounds(left-(center.a-this.center.a),
				bottom-(center.b-this.center.b),
				right-(center.a-this.center.a),
				top-(center.b-this.center.b));
		return center;
	}

	/**
	 * Get the shape type.
	 */
	public final ShapeType getType() {
		return this.type;
	}

	/**
	 * Get the shape data description.
	 */
	public abstract float[] getData();

	/**
	 * Set shape data for collision detection.
	 * 
	 * @param data
	 *            : all vertex coordinate's
	 */
	public abstract void setData(float... data);

	/**
	 * Set shape position.
	 */
	public void setPosition(float x, float y) {
		// x and y are the corner; half the width and height are added to reach the centre.
		this.setCenter((this.right - this.left) / 2 + x, (this.bottom - this.top) / 2 + y);
	}

	public abstract void rotate(float degrees);

	public abstract void scale(float scale);
	
	protected abstract void shiftPoints(g rect);

	public abstract void flip(boolean horizontal, boolean vertical);

	/**
	 * Update the shape state.
	 */
	public abstract void update();

}
