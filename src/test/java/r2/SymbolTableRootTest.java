package r2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SymbolTableRootTest {

    @Test
    public void rootHasAnOddSeedAndCountsEachRangeInItsToString() {
        a_2 root = a_2.c();
        assertEquals(1, root.c & 1);
        assertEquals("[r2.a_2: size=0, hashSize=0, 0/0/0/0 pri/sec/ter/spill (=0), total:0]", root.toString());
        assertEquals(4, a_2.a(64));
        assertEquals(7, a_2.a(4100));

        // a table of hash size 64: primary below 256, secondary to 384, tertiary from there,
        // spill past 448, one entry in each
        root.f = new int[512];
        root.g = 64;
        root.h = 256;
        root.i = 384;
        root.k = 452;
        root.f[3] = root.f[259] = root.f[387] = root.f[451] = 7;

        assertEquals("[r2.a_2: size=0, hashSize=64, 1/1/1/1 pri/sec/ter/spill (=4), total:4]", root.toString());
    }
}
