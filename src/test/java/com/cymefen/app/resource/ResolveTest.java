package com.cymefen.app.resource;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Resolve against the packed test asset src/test/assets/resolve/pack.bin (see the README's
 * "Packed asset format"). It holds three resources, stored in the order 1, 0, 2 after the table;
 * aapt deflates the file in the resource apk.
 */
@RunWith(RobolectricTestRunner.class)
public class ResolveTest {
	private static final String PACK = "resolve/pack.bin";

	private Resolve resolve;

	@Before
	public void bind() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		resolve = Resolve.getInstance();
		resolve.bindActivity(activity);
	}

	/** Resource 2: bytes i % 251 for i in 0..1499 (longer than readAsset's 1024-byte reads). */
	private static byte[] lastResource() {
		byte[] bytes = new byte[1500];
		for (int i = 0; i < bytes.length; i++) {
			// 1024 % 251 = 20, so the second 1024-byte read begins with byte 20, not 0, and a
			// chunk that is lost, repeated or misplaced changes the result.
			bytes[i] = (byte) (i % 251);
		}
		return bytes;
	}

	@Test
	public void readsPackedResources() {
		// loadImage takes the path with the assets/ prefix, readAsset takes it without.
		assertArrayEquals(new int[] { 28, 6 }, resolve.loadImage("assets/" + PACK, 1));
		assertArrayEquals("first".getBytes(StandardCharsets.US_ASCII), resolve.readAsset(PACK, 0));
		assertArrayEquals(lastResource(), resolve.readAsset(PACK, 2));
	}

	@Test
	public void missingAssetOrIndexGivesNull() {
		assertNull(resolve.readAsset("resolve/missing.bin", 0));
		// Both an index past the three resources and a negative one give null.
		assertNull(resolve.readAsset(PACK, 3));
		assertNull(resolve.readAsset(PACK, -1));
	}
}
