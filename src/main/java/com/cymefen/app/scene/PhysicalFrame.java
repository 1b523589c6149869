package com.cymefen.app.scene;

import com.badlogic.gdx.graphics.p;

/**
 * Atlas region that also carries the packing data for placing trimmed images.
 */
public final class PhysicalFrame extends CollisionSprite {
	public int index;
	public int originalWidth;
    public int originalHeight;
	public String name;
	public float offsetX;
	public float offsetY;
	public int packedWidth;
	public int packedHeight;
	public boolean rotated;
	
	/**
	 * Instantiates a new region.
	 *
	 * @param page : the page the region resides on
	 * @param u : the u coordinate
	 * @param v : the v coordinate
	 * @param width : the width
	 * @param height : the height
	 */
	public PhysicalFrame(final p page, final int u, final int v, final int width, final int height) {
		super(page, u, v, width, height);
		// Before any flip, the original size equals the region size.
		originalWidth = width;
		originalHeight = height;
	}
	
	/**
	 * Instantiates a new region.
	 *
	 * @param region : the region
	 */
	public PhysicalFrame(final PhysicalFrame region) {
		copyFrom(region);
		index = region.index;
		name = region.name;
		offsetX = region.offsetX;
		offsetY = region.offsetY;
		originalWidth = region.originalWidth;
		originalHeight = region.originalHeight;
		packedWidth = region.packedWidth;
		packedHeight = region.packedHeight;
		rotated = region.rotated;
	}
	
	@Override
	public final void setFlip(final boolean flipX, final boolean flipY) {
		super.setFlip(flipX, flipY);
		// mirror the offsets within the packed bounds
		if (flipX) {
			// For example, packedWidth 100, offsetX 10 and originalWidth 60 give 30; applying the
			// same step again restores 10.
			offsetX = packedWidth - offsetX - originalWidth;
		}
		if (flipY) {
			offsetY = packedHeight - offsetY - originalHeight;
		}
	}
}
