package com.cymefen.app.scene;

import com.badlogic.gdx.graphics.p;
import com.badlogic.gdx.utils.c;
import com.badlogic.gdx.utils.e;
import com.badlogic.gdx.utils.j;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

/**
 * Holds every region from an AtlasLoader in load order, plus the page textures that b() disposes.
 */
public final class Atlas implements c {
	/**
	 * Shared scratch for readTuple: each call overwrites both entries, so read them before the next
	 * call.
	 */
	static final String[] tuple;
	
	/**
	 * Orders AtlasRegion objects by index, with index -1 last.
	 */
	static final Comparator<AtlasRegion> order;
	
	/**
	 * A set, so a texture shared by several pages is kept and disposed only once.
	 */
	private final HashSet<p> textures;
	
	private final ArrayList<PhysicalFrame> regions;
	
	public Atlas() {
		textures = new HashSet<p>(4);
		regions = new ArrayList<PhysicalFrame>();
	}
	
	/**
	 * Instantiates a new atlas. Assumes the atlas image file(s) are relative to the atlas
	 * data file.
	 *
	 * @param file : the file
	 */
	public Atlas(final com.badlogic.gdx.c.a file) {
		this(file, file.a());
	}
	
	private Atlas(final com.badlogic.gdx.c.a packFile, final com.badlogic.gdx.c.a imagesDir) {
		this(packFile, imagesDir, (byte)0);
	}
	
	private Atlas(final com.badlogic.gdx.c.a packFile, final com.badlogic.gdx.c.a imagesDir, final byte flags) {
		this(new AtlasLoader(packFile, imagesDir));
	}
	
	private Atlas(final AtlasLoader data) {
		textures = new HashSet<p>(4);
		regions = new ArrayList<PhysicalFrame>();
		load(data);
	}
	
	/**
	 * Returns the trimmed text after the first colon: "size: 64, 64" gives "64, 64". A line with
	 * no colon throws. At end of stream readLine returns null, and indexOf then throws
	 * NullPointerException.
	 */
	static String readValue(final BufferedReader reader) throws IOException {
		final String line;
		final int colon;
		
		line = reader.readLine();
		colon = line.indexOf(':');
		if (colon == -1) {
			throw new e("Invalid line: " + line);
		}
		return line.substring(colon + 1).trim();
	}
	
	private void load(final AtlasLoader data) {
		// Load each page's direct texture if it has one, otherwise load it into an actual texture.
		
        final j<AtlasPage, p> pageTextures;
		
		pageTextures = new j<AtlasPage, p>();
		
		for (final AtlasPage atlasPage : data.pages) {
			final p texture;
			
			// Supplied textures also get the page's filter and wrap settings, and b() disposes
			// them like created ones.
			if (atlasPage.texture == null) {
				
				texture = new p(atlasPage.file, atlasPage.format, atlasPage.useMipMaps);
				texture.a(atlasPage.minFilter, atlasPage.magFilter);
				texture.a(atlasPage.uWrap, atlasPage.vWrap);
            
            	textures.add(texture);
            	
                pageTextures.a(atlasPage, texture);
			} else {
				
				texture = atlasPage.texture;
				texture.a(atlasPage.minFilter, atlasPage.magFilter);
				texture.a(atlasPage.uWrap, atlasPage.vWrap);
            
            	textures.add(texture);
            	
                pageTextures.a(atlasPage, texture);
			}
		}
		
		// Create the regions on their page textures.
		for (final AtlasRegion atlasRegion : data.regions) {
			final PhysicalFrame region;
			
			region = new PhysicalFrame(pageTextures.a(atlasRegion.page),
				                     atlasRegion.x,
				                     atlasRegion.y,
				                     atlasRegion.width,
				                     atlasRegion.height);
            
        	region.index = atlasRegion.index;
        	region.name = atlasRegion.name;
        	region.offsetX = atlasRegion.offsetX;
        	region.offsetY = atlasRegion.offsetY;
        	region.packedHeight = atlasRegion.originalHeight;
        	region.packedWidth = atlasRegion.originalWidth;
        	region.rotated = atlasRegion.rotate;
        	
        	// Must come after the copies above, because setFlip mirrors offsetY against
        	// packedHeight and originalHeight.
        	if (atlasRegion.flipY) {
        		region.setFlip(false, true);
        	}
        	
        	regions.add(region);
		}
	}
	
	/**
	 * Splits the text after the first colon at the first comma. "filter: Linear, Nearest" gives
	 * pair {"Linear", "Nearest"}; "a: 1, 2, 3" gives {"1", "2, 3"}.
	 */
	static void readTuple(final BufferedReader bufferedReader) throws IOException {
		int comma;
		String line;
		int colon;
		
		line = bufferedReader.readLine();
		colon = line.indexOf(':');
		comma = line.indexOf(',');
		// A comma before the colon is rejected.
		if ((colon == -1) ||
			(comma == -1) ||
			(comma < colon + 1)) {
			
			throw new e("Invalid line: " + line);
		}
		
		tuple[0] = line.substring(colon + 1, comma).trim();
		tuple[1] = line.substring(comma + 1).trim();
	}
	
	/**
	 * Finds the region with the specified name. Returns null if no region was found.
	 *
	 * @param name : the region name
	 * @return the region
	 */
	public final PhysicalFrame findRegion(final String name) {
		// Returns the first match in load order. This is the shared instance itself, so changes to
		// it, such as setCollider, are seen by every caller.
		final int size;
		
		size = regions.size();
		for (int i = 0; i < size; ++i) {
			if (regions.get(i).name.equals(name)) {
				return regions.get(i);
			}
		}
		return null;
	}
	
	/**
	 * Finds the region with the specified name and index. Returns null if no region was found.
	 *
	 * @param name : the region name
	 * @param index : the region index
	 * @return the indexed region
	 */
	public final PhysicalFrame findRegion(final String name, final int index) {
		PhysicalFrame region;
		int size;
		
		size = regions.size();
		for (int i = 0; i < size; ++i) {
			region = regions.get(i);
			if (region.name.equals(name) && 
				(region.index == index)) {
				return region;
			}
		}
		return null;
	}
	
	/**
	 * Returns copies of all regions with the specified name.
	 *
	 * @param name : the region name
	 * @return the regions
	 */
	public final List<CollisionSprite> findRegions(final String name) {
		final ArrayList<CollisionSprite> list;
		PhysicalFrame region;
		int size;
		
		list = new ArrayList<CollisionSprite>();
		
		size = regions.size();
		for (int i = 0; i < size; ++i) {
			region = regions.get(i);
			if (region.name.equals(name)) {
				// Unlike findRegion, each result is a new PhysicalFrame; an unknown name gives an
				// empty list.
				list.add(new PhysicalFrame(region));
			}
		}
		return list;
	}
	
	/**
	 * Disposes all textures loaded by this atlas.
	 */
	@Override
	public final void b() {
        for (final p texture : textures) {
                texture.b();
        }
        // Clearing the set means a second call disposes nothing.
        textures.clear();
	}
	
	static {
		tuple = new String[2];
		order = new RegionIndexComparator();
	}
}
