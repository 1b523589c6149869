/*
 * Orders atlas regions by ascending index, mapping index -1 to Integer.MAX_VALUE so that unindexed
 * regions come after indexed ones; Atlas stores one shared instance.
 */
package com.cymefen.app.scene;

import java.util.Comparator;

final class RegionIndexComparator implements Comparator<AtlasRegion> {
	
	RegionIndexComparator() {
		super();
	}
	
	/* (non-Javadoc)
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
    @Override
	public final int compare(final AtlasRegion region1, final AtlasRegion region2) {
        int regionIndex1;
        int regionIndex2;
        
        // regions without an index sort last
        regionIndex1 = region1.index;
        if (regionIndex1 == -1) {
        	regionIndex2 = Integer.MAX_VALUE;
        } else {
        	regionIndex2 = regionIndex1;
        }
        regionIndex1 = region2.index;
        if (regionIndex1 == -1) {
        	regionIndex1 = Integer.MAX_VALUE;
        }
        // Example: indexes 3 and -1 give 3 - MAX_VALUE, which is negative, so index 3 sorts first;
        // two -1 indexes compare equal.
        return regionIndex2 - regionIndex1;
	}
}
