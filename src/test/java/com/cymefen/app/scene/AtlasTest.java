package com.cymefen.app.scene;

import static org.junit.Assert.*;

import com.badlogic.gdx.c.a;
import com.badlogic.gdx.utils.e;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** AtlasLoader into Atlas over src/test/assets/atlas/: "pack" lists run -1, 2, solo, 0, 1. */
@RunWith(RobolectricTestRunner.class)
public class AtlasTest {
	private static Atlas load(String name) {
		// The path is relative to the test assets, e.g. atlas/pack.
		return new Atlas(new a(RuntimeEnvironment.getApplication().getAssets(), "atlas/" + name));
	}

	@Test
	public void findRegionGivesSharedInstances() {
		Atlas atlas = load("pack");
		PhysicalFrame run = atlas.findRegion("run");
		assertSame(run, atlas.findRegion("run"));
		// Index 0 and the name alone give the same region: the unindexed -1, listed first in the
		// pack, sorts after the indexed ones.
		assertSame(run, atlas.findRegion("run", 0)); // first after the index sort
		assertEquals(0, run.x);
		assertEquals(2, run.y);
		assertSame(atlas.findRegion("run", -1), atlas.findRegion("run", -1));
		assertEquals(2, atlas.findRegion("run", 2).x);
		assertNull(atlas.findRegion("none"));
		// No region has index 3, so the lookup gives null.
		assertNull(atlas.findRegion("run", 3));
	}

	@Test
	public void findRegionsGivesCopiesInIndexOrderUnindexedLast() {
		Atlas atlas = load("pack");
		List<CollisionSprite> runs = atlas.findRegions("run");
		int[] order = {0, 1, 2, -1};
		assertEquals(order.length, runs.size());
		for (int i = 0; i < order.length; i++) {
			PhysicalFrame copy = (PhysicalFrame) runs.get(i), shared = atlas.findRegion("run", order[i]);
			assertEquals(order[i], copy.index);
			assertNotSame(shared, copy);
			assertEquals("run", copy.name);
			// Copies share the texture but not the region object.
			assertSame(shared.texture, copy.texture);
			assertArrayEquals(new int[] {shared.x, shared.y, shared.width, shared.height},
					new int[] {copy.x, copy.y, copy.width, copy.height});
		}
		((PhysicalFrame) runs.get(0)).offsetX = 9;
		// Changing a copy leaves the shared region as it was.
		assertEquals(0, atlas.findRegion("run", 0).offsetX, 0);
		assertTrue(atlas.findRegions("none").isEmpty());
	}

	@Test
	public void origSizeIsPackedAndRegionSizeIsOriginal() {
		PhysicalFrame solo = load("pack").findRegion("solo");
		assertEquals(-1, solo.index);
		// width and height equal originalWidth and originalHeight (3, 2), not the packed 6 by 5.
		assertArrayEquals(new int[] {4, 0, 3, 2}, new int[] {solo.x, solo.y, solo.width, solo.height});
		assertArrayEquals(new int[] {6, 5, 3, 2},
				new int[] {solo.packedWidth, solo.packedHeight, solo.originalWidth, solo.originalHeight});
		assertEquals(1, solo.offsetX, 0);
		assertEquals(2, solo.offsetY, 0);
		assertTrue(solo.rotated);
		assertNotNull(solo.texture);
	}

	@Test
	public void invalidLineThrows() {
		for (String name : new String[] {"nocolon", "nocomma"}) {
			// e is the engine's exception class; both malformed files fail while the atlas is
			// parsed.
			e error = assertThrows(e.class, () -> load(name));
			assertTrue(name, error.getMessage().startsWith("Invalid line: "));
		}
	}
}
