package r2;

import java.util.concurrent.atomic.AtomicReference;

public final class ByteQuadsCanonicalizer {

    protected int[] hashArea;
    protected int hashSize;
    protected int secondaryStart;
    protected int tertiaryStart;
    protected int spilloverEnd;
    protected final ByteQuadsCanonicalizer parent = null;
    protected int size = 0;
    protected boolean hashShared = true;
    protected final int seed;
    protected final boolean intern;
    protected final boolean failOnDoS;
    protected final AtomicReference<TableInfo> tableInfo;

    /**
     * A capacity below 16 becomes 16. Otherwise a non-power of two rounds up, so 100 becomes 128.
     * The seed is kept as given.
     */
    private ByteQuadsCanonicalizer(int initialCapacity, int seed) {
        this.seed = seed;
        intern = false;
        failOnDoS = true;

        int cap = 16;
        if (initialCapacity < 16) {
            initialCapacity = 16;
        } else if ((initialCapacity - 1 & initialCapacity) != 0) {
            // round up to the next power of two
            while (cap < initialCapacity) {
                cap = cap + cap;
            }
            initialCapacity = cap;
        }

        this.tableInfo = new AtomicReference<>(TableInfo.createInitial(initialCapacity));
    }

    /**
     * The shift is chosen from a quarter of the size: 64 gives 16, so 4; 1024 gives 256, so 5;
     * 4100 and up give 7.
     */
    static int calcTertiaryShift(int startSize) {
        int i = startSize >> 2;

        if (i < 64) {
            return 4;
        }

        if (i <= 256) {
            return 5;
        }

        if (i <= 1024) {
            return 6;
        }

        return 7;
    }

    /**
     * Start of the spill area at seven times the hash size, so 64 gives 448, the same as TableInfo's
     * spillStart.
     */
    private final int spilloverStart() {
        return (hashSize << 3) - hashSize;
    }

    public static ByteQuadsCanonicalizer createRoot() {
        long now = System.currentTimeMillis();
        // The low and high halves of the clock are added, then OR 1 makes the seed odd and never
        // zero.
        return createRoot((int) now + (int) (now >>> 32) | 1);
    }

    protected static ByteQuadsCanonicalizer createRoot(int seed) {
        return new ByteQuadsCanonicalizer(64, seed);
    }

    /**
     * Counts four-int entries whose last int is non-zero, over the primary range below secondaryStart.
     */
    public int primaryCount() {
        int end = this.secondaryStart;
        int count = 0;

        for (int i = 3; i < end; i += 4) {
            if (hashArea[i] != 0) {
                ++count;
            }
        }

        return count;
    }

    /**
     * Same count over the secondary range, from secondaryStart up to tertiaryStart.
     */
    public int secondaryCount() {
        int i = secondaryStart + 3;
        int end = this.tertiaryStart;
        int count = 0;

        for (; i < end; i += 4) {
            if (hashArea[i] != 0) {
                ++count;
            }
        }

        return count;
    }

    /**
     * Spill entries past 7 * hashSize, four ints each: (spilloverEnd - 7 * hashSize) >> 2.
     */
    public int spilloverCount() {
        return spilloverEnd - spilloverStart() >> 2;
    }

    /**
     * Same count over hashSize ints starting at tertiaryStart.
     */
    public int tertiaryCount() {
        int i = this.tertiaryStart + 3;
        int end = hashSize + i;
        int count = 0;

        for (; i < end; i += 4) {
            if (hashArea[i] != 0) {
                ++count;
            }
        }

        return count;
    }

    /**
     * Counts over the whole array of 8 * hashSize ints. toString prints this next to the sum of the four ranges.
     */
    public int totalCount() {
        int end = hashSize << 3;
        int count = 0;

        for (int i = 3; i < end; i += 4) {
            if (hashArea[i] != 0) {
                ++count;
            }
        }

        return count;
    }

    @Override
    public String toString() {
        int countPrimary = primaryCount();
        int countSecondary = secondaryCount();
        int countTertiary = tertiaryCount();
        int countSpill = spilloverCount();
        int countAll = totalCount();
        return String.format("[%s: size=%d, hashSize=%d, %d/%d/%d/%d pri/sec/ter/spill (=%s), total:%d]",
                ByteQuadsCanonicalizer.class.getName(), Integer.valueOf(size), Integer.valueOf(this.hashSize),
                Integer.valueOf(countPrimary), Integer.valueOf(countSecondary), Integer.valueOf(countTertiary),
                Integer.valueOf(countSpill),
                Integer.valueOf(countPrimary + countSecondary + countTertiary + countSpill),
                Integer.valueOf(countAll));
    }

    /**
     * Snapshot held in the AtomicReference, so a whole table is swapped in one step.
     */
    private static final class TableInfo {
        public final int hashSize;
        public final int size;
        public final int shift;
        public final int[] slots;
        public final String[] strings;
        public final int spillStart;
        public final int slotCount;

        public TableInfo(final int hashSize, final int size, final int shift, int[] slots, String[] strings, int spillStart,
                int slotCount) {
            this.hashSize = hashSize;
            this.size = size;
            this.shift = shift;
            this.slots = slots;
            this.strings = strings;
            this.spillStart = spillStart;
            this.slotCount = slotCount;
        }

        /**
         * For 64 this gives 512 ints, 128 strings, spill at 448 and shift 4.
         */
        public static TableInfo createInitial(final int hashSize) {
            int slotCount = hashSize << 3;
            int shift = ByteQuadsCanonicalizer.calcTertiaryShift(hashSize);
            return new TableInfo(hashSize, 0, shift, new int[slotCount], new String[hashSize << 1], slotCount - hashSize, slotCount);
        }
    }
}
