/*
 * Checks the root ByteQuadsCanonicalizer: an odd seed, its empty summary, the tertiary shift for
 * two hash sizes, and how toString counts entries per range once the bounds are set by hand.
 */
package r2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SymbolTableRootTest {

    @Test
    public void rootHasAnOddSeedAndCountsEachRangeInItsToString() {
        ByteQuadsCanonicalizer root = ByteQuadsCanonicalizer.createRoot();
        assertEquals(1, root.seed & 1);
        assertEquals("[r2.ByteQuadsCanonicalizer: size=0, hashSize=0, 0/0/0/0 pri/sec/ter/spill (=0), total:0]", root.toString());
        assertEquals(4, ByteQuadsCanonicalizer.calcTertiaryShift(64));
        assertEquals(7, ByteQuadsCanonicalizer.calcTertiaryShift(4100));

        // a table of hash size 64: primary below 256, secondary to 384, tertiary from there,
        // spill past 448, one entry in each
        root.hashArea = new int[512];
        root.hashSize = 64;
        root.secondaryStart = 256;
        root.tertiaryStart = 384;
        root.spilloverEnd = 452;
        // Index 3 falls in the primary range, 259 in the secondary, 387 in the tertiary, and 451
        // in the spill range below spilloverEnd 452. That gives 1/1/1/1 and 4 in all, while size,
        // set nowhere here, stays 0.
        root.hashArea[3] = root.hashArea[259] = root.hashArea[387] = root.hashArea[451] = 7;

        assertEquals("[r2.ByteQuadsCanonicalizer: size=0, hashSize=64, 1/1/1/1 pri/sec/ter/spill (=4), total:4]", root.toString());
    }
}
