/*
 * Parses a text pack file into page and region records. A blank line ends the current page. The
 * next non-blank line names a page image under imagesDir, followed by its format, min and max
 * values and repeat direction. Each later non-blank line names a region, followed by its rotate
 * flag, position, size, original size, offset and index. Pages are appended to pages as they are
 * read. Regions pass through a priority queue ordered by Atlas.order and move into regions only
 * after the whole file is parsed.
 */
package com.cymefen.app.scene;

import com.badlogic.gdx.graphics.m;
import com.badlogic.gdx.graphics.r;
import com.badlogic.gdx.graphics.s;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.PriorityQueue;

public final class AtlasLoader {

	final com.badlogic.gdx.utils.a<AtlasPage> pages;
	final com.badlogic.gdx.utils.a<AtlasRegion> regions;

	public AtlasLoader (com.badlogic.gdx.c.a packFile, com.badlogic.gdx.c.a imagesDir) {
		pages = new com.badlogic.gdx.utils.a<AtlasPage>();
		regions = new com.badlogic.gdx.utils.a<AtlasRegion>();

		// regions are sorted by Atlas.order here and stored in regions afterwards
		PriorityQueue<AtlasRegion> sortedRegions = new PriorityQueue<AtlasRegion>(16, Atlas.order);
		// The Atlas helpers read from this same reader, so every field must appear in exactly the
		// order parsed below; a missing or extra line shifts all later fields.
		BufferedReader reader = new BufferedReader(new InputStreamReader(packFile.b()), 64);
		try {
			AtlasPage page = null;
			String line = null;
			while ((line = reader.readLine()) != null) {
				// A whitespace-only line clears page, so the next non-blank line opens a new page;
				// each region attaches to the most recently opened page.
				if (line.trim().length() == 0)
					page = null;
				else if (page == null) {
					com.badlogic.gdx.c.a file = imagesDir.a(line);

					m format = m.valueOf(Atlas.readValue(reader));

					// Atlas.tuple is shared, so its two entries are copied out right after each
					// readTuple call, before the next call reuses it.
					Atlas.readTuple(reader);
					r min = r.valueOf(Atlas.tuple[0]);
					r max = r.valueOf(Atlas.tuple[1]);

					String direction = Atlas.readValue(reader);
					s uWrap = s.ClampToEdge;
					s vWrap = s.ClampToEdge;
					// Example: "x" sets only uWrap to s.Repeat, "y" sets only vWrap, "xy" sets
					// both, and any other value leaves both at s.ClampToEdge.
					if (direction.equals("x"))
						uWrap = s.Repeat;
					else if (direction.equals("y"))
						vWrap = s.Repeat;
					else if (direction.equals("xy")) uWrap = vWrap = s.Repeat;

					page = new AtlasPage(file, min.a(), format, min, max, uWrap, vWrap);
					pages.a(page);

				} else {
					boolean rotate = Boolean.parseBoolean(Atlas.readValue(reader));

					Atlas.readTuple(reader);
					int left = Integer.parseInt(Atlas.tuple[0]);
					int top = Integer.parseInt(Atlas.tuple[1]);

					Atlas.readTuple(reader);
					int width = Integer.parseInt(Atlas.tuple[0]);
					int height = Integer.parseInt(Atlas.tuple[1]);

					AtlasRegion region = new AtlasRegion();
					region.page = page;
					region.x = left;
					region.y = top;
					region.width = width;
					region.height = height;
					region.name = line;
					region.rotate = rotate;

					Atlas.readTuple(reader);
					int originalWidth = Integer.parseInt(Atlas.tuple[0]);
					int originalHeight = Integer.parseInt(Atlas.tuple[1]);

					Atlas.readTuple(reader);
					int offsetX = Integer.parseInt(Atlas.tuple[0]);
					int offsetY = Integer.parseInt(Atlas.tuple[1]);

					region.index = Integer.parseInt(Atlas.readValue(reader));

					region.originalWidth = originalWidth;
					region.originalHeight = originalHeight;
					region.offsetX = offsetX;
					region.offsetY = offsetY;

					sortedRegions.add(region);
				}
			}
		} catch (IOException ex) {
			throw new com.badlogic.gdx.utils.e("Error reading pack file: " + packFile);
		} finally {
			try {
				reader.close();
			} catch (IOException ignored) {
			}
		}

		// n is taken before the loop because each poll shrinks the queue; polling, unlike
		// iterating, yields the regions in Atlas.order.
		for (int i = 0, n = sortedRegions.size(); i < n; i++)
			regions.a(sortedRegions.poll());
	}

}
