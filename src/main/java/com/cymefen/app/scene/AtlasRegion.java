package com.cymefen.app.scene;

/**
 * One region of a pack file as AtlasLoader reads it; originalWidth and originalHeight are its
 * "orig:" size.
 */
final class AtlasRegion {
	/**
	 * Plain holder with package access; each field keeps Java's default (null, 0, false) until the
	 * loader sets it.
	 */
	AtlasPage page;
	int x;
	int y;
	int width;
	int height;
	String name;
	int index;
	int offsetX;
	int offsetY;
	int originalWidth;
	int originalHeight;
	boolean rotate;
	boolean flipY;
}
