package r2;

import java.util.concurrent.atomic.AtomicReference;

public final class a_2 {

    protected int[] f;
    protected int g;
    protected int h;
    protected int i;
    protected int k;
    protected final a_2 a = null;
    protected int j = 0;
    protected boolean l = true;
    protected final int c;
    protected final boolean d;
    protected final boolean e;
    protected final AtomicReference<a_3> b;

    /**
     * A capacity below 16 becomes 16. Otherwise a non-power of two rounds up, so 100 becomes 128.
     * The seed is kept in c.
     */
    private a_2(int initialCapacity, int seed) {
        this.c = seed;
        d = false;
        e = true;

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

        this.b = new AtomicReference<>(a_3.a(initialCapacity));
    }

    /**
     * The shift is chosen from a quarter of the size: 64 gives 16, so 4; 1024 gives 256, so 5;
     * 4100 and up give 7.
     */
    static int a(int startSize) {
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
     * Start of the spill area at seven times the hash size, so 64 gives 448, the same as a_3's
     * spillStart.
     */
    private final int b() {
        int hashSize = this.g;
        return (hashSize << 3) - hashSize;
    }

    public static a_2 c() {
        long now = System.currentTimeMillis();
        // The low and high halves of the clock are added, then OR 1 makes the seed odd and never
        // zero.
        return d((int) now + (int) (now >>> 32) | 1);
    }

    protected static a_2 d(int seed) {
        return new a_2(64, seed);
    }

    /**
     * Counts four-int entries whose last int is non-zero, over the primary range below h.
     */
    public int e() {
        int end = this.h;
        int count = 0;

        for (int i = 3; i < end; i += 4) {
            if (f[i] != 0) {
                ++count;
            }
        }

        return count;
    }

    /**
     * Same count over the secondary range, from h up to i.
     */
    public int f() {
        int i = h + 3;
        int end = this.i;
        int count = 0;

        for (; i < end; i += 4) {
            if (f[i] != 0) {
                ++count;
            }
        }

        return count;
    }

    /**
     * Spill entries past 7g, four ints each: (k - 7g) >> 2.
     */
    public int g() {
        return k - b() >> 2;
    }

    /**
     * Same count over g ints starting at i.
     */
    public int h() {
        int i = this.i + 3;
        int end = g + i;
        int count = 0;

        for (; i < end; i += 4) {
            if (f[i] != 0) {
                ++count;
            }
        }

        return count;
    }

    /**
     * Counts over the whole 8g-int array. toString prints this next to the sum of the four ranges.
     */
    public int i() {
        int end = g << 3;
        int count = 0;

        for (int i = 3; i < end; i += 4) {
            if (f[i] != 0) {
                ++count;
            }
        }

        return count;
    }

    @Override
    public String toString() {
        int countPrimary = e();
        int countSecondary = f();
        int countTertiary = h();
        int countSpill = g();
        int countAll = i();
        return String.format("[%s: size=%d, hashSize=%d, %d/%d/%d/%d pri/sec/ter/spill (=%s), total:%d]",
                a_2.class.getName(), Integer.valueOf(j), Integer.valueOf(this.g),
                Integer.valueOf(countPrimary), Integer.valueOf(countSecondary), Integer.valueOf(countTertiary),
                Integer.valueOf(countSpill),
                Integer.valueOf(countPrimary + countSecondary + countTertiary + countSpill),
                Integer.valueOf(countAll));
    }

    /**
     * Snapshot held in the AtomicReference, so a whole table is swapped in one step.
     */
    private static final class a_3 {
        public final int a;
        public final int b;
        public final int c;
        public final int[] d;
        public final String[] e;
        public final int f;
        public final int g;

        public a_3(final int hashSize, final int size, final int shift, int[] slots, String[] strings, int spillStart,
                int slotCount) {
            this.a = hashSize;
            this.b = size;
            this.c = shift;
            this.d = slots;
            this.e = strings;
            this.f = spillStart;
            this.g = slotCount;
        }

        /**
         * For 64 this gives 512 ints, 128 strings, spill at 448 and shift 4.
         */
        public static a_3 a(final int hashSize) {
            int slotCount = hashSize << 3;
            int shift = a_2.a(hashSize);
            return new a_3(hashSize, 0, shift, new int[slotCount], new String[hashSize << 1], slotCount - hashSize, slotCount);
        }
    }
}
