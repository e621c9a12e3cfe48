/*
 * Declares data only: int constants that each name a position inside one numbered array, and the
 * int arrays they index into. A caller combines the two as ARRAY_n[ARRAY_n_INDEX_k]; for example
 * ARRAY_29[ARRAY_29_INDEX_25] reads position 25 of ARRAY_29, which holds 2130903255. Every member
 * is static and final, so all values are fixed during class initialization and the same objects
 * are seen by every reader, with no call order to follow. Only some arrays have position
 * constants, and for several of them only part of their positions are named.
 */
package app.resources;

/**
 * Declared final, so it cannot be subclassed. It declares no constructor, so Java supplies the
 * default public one, although every member is static and an instance would add nothing.
 */
public final class ResourceIds {
    // Positions of attributes within the arrays below
    public static final int ARRAY_29_INDEX_25 = 25;
    /**
     * Each position constant's value equals the number after INDEX in its name, and the number
     * after ARRAY names the array it belongs with. The value alone does not record the array:
     * ARRAY_76_INDEX_2 and ARRAY_118_INDEX_2 are both 2 but select different data. These are
     * compile-time constants, so Java copies them into the classes that use them. After a change
     * here, those classes must be recompiled to see the new value. Reading one of them also does
     * not trigger this class's static initialization. Declaration order has no effect, so the
     * interleaving below is only textual. Worked case: ARRAY_76[ARRAY_76_INDEX_2] is 2130903375.
     */
    public static final int ARRAY_76_INDEX_2 = 2;
    public static final int ARRAY_118_INDEX_4 = 4;
    public static final int ARRAY_130_INDEX_20 = 20;
    public static final int ARRAY_24_INDEX_0 = 0;
    /**
     * ARRAY_29[26] is 2130903256. Positions 25 to 31 of ARRAY_29 hold consecutive values,
     * 2130903255 to 2130903261.
     */
    public static final int ARRAY_29_INDEX_26 = 26;
    public static final int ARRAY_76_INDEX_3 = 3;
    public static final int ARRAY_118_INDEX_5 = 5;
    /**
     * ARRAY_130[ARRAY_130_INDEX_21] reads 2130903357. ARRAY_130 has 67 entries, so valid positions
     * run from 0 to 66.
     */
    public static final int ARRAY_130_INDEX_21 = 21;
    public static final int ARRAY_24_INDEX_1 = 1;
    public static final int ARRAY_29_INDEX_27 = 27;
    public static final int ARRAY_76_INDEX_4 = 4;
    /**
     * ARRAY_118_INDEX_6 selects 2130903419, the seventh of ARRAY_118's ten entries.
     */
    public static final int ARRAY_118_INDEX_6 = 6;
    public static final int ARRAY_130_INDEX_22 = 22;
    /**
     * ARRAY_24 has 22 entries, at positions 0 to 21. The names for it run from INDEX_0 to
     * INDEX_20, so position 21, which holds 2130903950, has no constant.
     */
    public static final int ARRAY_24_INDEX_2 = 2;
    public static final int ARRAY_29_INDEX_28 = 28;
    public static final int ARRAY_76_INDEX_6 = 6;
    public static final int ARRAY_118_INDEX_7 = 7;
    public static final int ARRAY_130_INDEX_23 = 23;
    public static final int ARRAY_24_INDEX_3 = 3;
    public static final int ARRAY_29_INDEX_29 = 29;
    public static final int ARRAY_76_INDEX_7 = 7;
    public static final int ARRAY_118_INDEX_8 = 8;
    public static final int ARRAY_130_INDEX_24 = 24;
    public static final int ARRAY_24_INDEX_4 = 4;
    public static final int ARRAY_29_INDEX_30 = 30;
    public static final int ARRAY_76_INDEX_8 = 8;
    public static final int ARRAY_118_INDEX_9 = 9;
    public static final int ARRAY_130_INDEX_25 = 25;
    public static final int ARRAY_24_INDEX_5 = 5;
    public static final int ARRAY_29_INDEX_31 = 31;
    public static final int ARRAY_76_INDEX_9 = 9;
    public static final int ARRAY_130_INDEX_26 = 26;
    public static final int ARRAY_24_INDEX_6 = 6;
    public static final int ARRAY_29_INDEX_32 = 32;
    public static final int ARRAY_130_INDEX_27 = 27;
    public static final int ARRAY_24_INDEX_7 = 7;
    public static final int ARRAY_29_INDEX_33 = 33;
    /**
     * ARRAY_77 has ten entries, and the names ARRAY_77_INDEX_0 to ARRAY_77_INDEX_9 cover every one
     * of them. Index 0 reads 16843191.
     */
    public static final int ARRAY_77_INDEX_0 = 0;
    public static final int ARRAY_130_INDEX_28 = 28;
    public static final int ARRAY_24_INDEX_8 = 8;
    public static final int ARRAY_29_INDEX_34 = 34;
    public static final int ARRAY_77_INDEX_1 = 1;
    public static final int ARRAY_130_INDEX_29 = 29;
    public static final int ARRAY_24_INDEX_9 = 9;
    public static final int ARRAY_29_INDEX_35 = 35;
    public static final int ARRAY_77_INDEX_2 = 2;
    public static final int ARRAY_130_INDEX_30 = 30;
    public static final int ARRAY_24_INDEX_10 = 10;
    public static final int ARRAY_29_INDEX_36 = 36;
    public static final int ARRAY_77_INDEX_3 = 3;
    public static final int ARRAY_130_INDEX_31 = 31;
    public static final int ARRAY_24_INDEX_11 = 11;
    /**
     * ARRAY_29_INDEX_37 reads 2130903942 from ARRAY_29.
     */
    public static final int ARRAY_29_INDEX_37 = 37;
    public static final int ARRAY_77_INDEX_4 = 4;
    public static final int ARRAY_130_INDEX_32 = 32;
    public static final int ARRAY_24_INDEX_12 = 12;
    /**
     * The ARRAY_29 names go from INDEX_37 straight to INDEX_39. Position 38, which holds
     * 2130903950, can therefore only be reached with a literal index. Index 39 reads 2130903978.
     */
    public static final int ARRAY_29_INDEX_39 = 39;
    public static final int ARRAY_77_INDEX_5 = 5;
    public static final int ARRAY_130_INDEX_33 = 33;
    public static final int ARRAY_24_INDEX_13 = 13;
    public static final int ARRAY_29_INDEX_40 = 40;
    public static final int ARRAY_77_INDEX_6 = 6;
    public static final int ARRAY_130_INDEX_34 = 34;
    public static final int ARRAY_24_INDEX_14 = 14;
    /**
     * ARRAY_29_INDEX_41 is the last valid position, because ARRAY_29 has 42 entries. A value of 42
     * or more would throw ArrayIndexOutOfBoundsException when used.
     */
    public static final int ARRAY_29_INDEX_41 = 41;
    public static final int ARRAY_77_INDEX_7 = 7;
    public static final int ARRAY_130_INDEX_35 = 35;
    public static final int ARRAY_24_INDEX_15 = 15;
    public static final int ARRAY_77_INDEX_8 = 8;
    /**
     * ARRAY_107 has a single element, so 0 is its only valid index. It reads 2130903751, the same
     * value found at position 1 of ARRAY_33.
     */
    public static final int ARRAY_107_INDEX_0 = 0;
    /**
     * ARRAY_128 has 16 entries. Its names cover positions 0 to 10, 12 and 14, which leaves 11, 13
     * and 15 (16844165, 2130903522 and 2130904140) without a constant.
     */
    public static final int ARRAY_128_INDEX_0 = 0;
    public static final int ARRAY_130_INDEX_36 = 36;
    public static final int ARRAY_24_INDEX_16 = 16;
    public static final int ARRAY_77_INDEX_9 = 9;
    public static final int ARRAY_128_INDEX_1 = 1;
    public static final int ARRAY_130_INDEX_37 = 37;
    public static final int ARRAY_24_INDEX_17 = 17;
    public static final int ARRAY_128_INDEX_2 = 2;
    public static final int ARRAY_130_INDEX_38 = 38;
    public static final int ARRAY_24_INDEX_18 = 18;
    /**
     * ARRAY_32 has two entries. Index 0 reads 2130903251 and index 1 reads 2130903254.
     */
    public static final int ARRAY_32_INDEX_0 = 0;
    /**
     * ARRAY_73 has six entries, and the names INDEX_0 to INDEX_5 cover all of them. Index 0 reads
     * 16843296.
     */
    public static final int ARRAY_73_INDEX_0 = 0;
    public static final int ARRAY_128_INDEX_3 = 3;
    public static final int ARRAY_130_INDEX_39 = 39;
    public static final int ARRAY_24_INDEX_19 = 19;
    public static final int ARRAY_32_INDEX_1 = 1;
    public static final int ARRAY_73_INDEX_1 = 1;
    /**
     * ARRAY_79 has 11 entries. Its names cover positions 0 to 4 and 6 to 10, so position 5, which
     * holds 2130903181, has no constant.
     */
    public static final int ARRAY_79_INDEX_0 = 0;
    public static final int ARRAY_128_INDEX_4 = 4;
    public static final int ARRAY_130_INDEX_40 = 40;
    public static final int ARRAY_24_INDEX_20 = 20;
    public static final int ARRAY_73_INDEX_2 = 2;
    public static final int ARRAY_79_INDEX_1 = 1;
    public static final int ARRAY_128_INDEX_5 = 5;
    public static final int ARRAY_130_INDEX_41 = 41;
    /**
     * ARRAY_33 has three entries, 2130903252, 2130903751 and 2130903940, at indices 0, 1 and 2.
     */
    public static final int ARRAY_33_INDEX_0 = 0;
    public static final int ARRAY_73_INDEX_3 = 3;
    public static final int ARRAY_79_INDEX_2 = 2;
    /**
     * ARRAY_112 holds only 2130903135, so index 0 is its only valid position.
     */
    public static final int ARRAY_112_INDEX_0 = 0;
    public static final int ARRAY_128_INDEX_6 = 6;
    public static final int ARRAY_130_INDEX_42 = 42;
    public static final int ARRAY_33_INDEX_1 = 1;
    public static final int ARRAY_73_INDEX_4 = 4;
    public static final int ARRAY_79_INDEX_3 = 3;
    public static final int ARRAY_128_INDEX_7 = 7;
    public static final int ARRAY_130_INDEX_43 = 43;
    public static final int ARRAY_33_INDEX_2 = 2;
    public static final int ARRAY_73_INDEX_5 = 5;
    public static final int ARRAY_79_INDEX_4 = 4;
    public static final int ARRAY_128_INDEX_8 = 8;
    public static final int ARRAY_130_INDEX_44 = 44;
    /**
     * ARRAY_79_INDEX_6 reads 2130903202. This is the first ARRAY_79 name after the unnamed
     * position 5.
     */
    public static final int ARRAY_79_INDEX_6 = 6;
    /**
     * ARRAY_114 has ten entries, and the names INDEX_0 to INDEX_9 cover all of them. Index 5 reads
     * 2130903349, where the values jump past 2130903348.
     */
    public static final int ARRAY_114_INDEX_0 = 0;
    public static final int ARRAY_128_INDEX_9 = 9;
    public static final int ARRAY_130_INDEX_45 = 45;
    /**
     * ARRAY_74 has 22 entries. Its names cover positions 0 to 16 and 19 to 21, so positions 17 and
     * 18 (2130903942 and 2130903950) have no constant.
     */
    public static final int ARRAY_74_INDEX_0 = 0;
    public static final int ARRAY_79_INDEX_7 = 7;
    public static final int ARRAY_114_INDEX_1 = 1;
    public static final int ARRAY_128_INDEX_10 = 10;
    public static final int ARRAY_130_INDEX_46 = 46;
    /**
     * ARRAY_29 index 0 reads 16842804. Its first seven entries, positions 0 to 6, are values below
     * 2130903000, and positions 7 to 41 are at or above it.
     */
    public static final int ARRAY_29_INDEX_0 = 0;
    public static final int ARRAY_74_INDEX_1 = 1;
    public static final int ARRAY_79_INDEX_8 = 8;
    public static final int ARRAY_114_INDEX_2 = 2;
    public static final int ARRAY_128_INDEX_12 = 12;
    public static final int ARRAY_130_INDEX_47 = 47;
    public static final int ARRAY_29_INDEX_1 = 1;
    public static final int ARRAY_74_INDEX_2 = 2;
    public static final int ARRAY_79_INDEX_9 = 9;
    public static final int ARRAY_114_INDEX_3 = 3;
    public static final int ARRAY_128_INDEX_14 = 14;
    public static final int ARRAY_130_INDEX_48 = 48;
    public static final int ARRAY_29_INDEX_2 = 2;
    public static final int ARRAY_74_INDEX_3 = 3;
    /**
     * ARRAY_79_INDEX_10 is the last valid ARRAY_79 position and reads 2130904224.
     */
    public static final int ARRAY_79_INDEX_10 = 10;
    public static final int ARRAY_114_INDEX_4 = 4;
    public static final int ARRAY_130_INDEX_49 = 49;
    public static final int ARRAY_29_INDEX_3 = 3;
    public static final int ARRAY_74_INDEX_4 = 4;
    public static final int ARRAY_114_INDEX_5 = 5;
    /**
     * ARRAY_129 has one element, 2130904135. 0 is its only valid index.
     */
    public static final int ARRAY_129_INDEX_0 = 0;
    public static final int ARRAY_130_INDEX_50 = 50;
    public static final int ARRAY_29_INDEX_4 = 4;
    public static final int ARRAY_74_INDEX_5 = 5;
    public static final int ARRAY_114_INDEX_6 = 6;
    public static final int ARRAY_130_INDEX_51 = 51;
    public static final int ARRAY_29_INDEX_5 = 5;
    public static final int ARRAY_74_INDEX_6 = 6;
    public static final int ARRAY_114_INDEX_7 = 7;
    /**
     * ARRAY_130 index 0 reads 16842766. Names for ARRAY_130 cover positions 0 to 56 and 59 to 66,
     * so positions 57 and 58 (2130903942 and 2130903950) have no constant.
     */
    public static final int ARRAY_130_INDEX_0 = 0;
    public static final int ARRAY_130_INDEX_52 = 52;
    public static final int ARRAY_29_INDEX_6 = 6;
    public static final int ARRAY_74_INDEX_7 = 7;
    /**
     * ARRAY_82 holds 2130903181 and 2130904224 at indices 0 and 1.
     */
    public static final int ARRAY_82_INDEX_0 = 0;
    public static final int ARRAY_114_INDEX_8 = 8;
    public static final int ARRAY_130_INDEX_1 = 1;
    public static final int ARRAY_130_INDEX_53 = 53;
    public static final int ARRAY_29_INDEX_7 = 7;
    public static final int ARRAY_74_INDEX_8 = 8;
    public static final int ARRAY_82_INDEX_1 = 1;
    public static final int ARRAY_114_INDEX_9 = 9;
    public static final int ARRAY_130_INDEX_2 = 2;
    public static final int ARRAY_130_INDEX_54 = 54;
    public static final int ARRAY_29_INDEX_8 = 8;
    public static final int ARRAY_74_INDEX_9 = 9;
    public static final int ARRAY_130_INDEX_3 = 3;
    public static final int ARRAY_130_INDEX_55 = 55;
    public static final int ARRAY_29_INDEX_9 = 9;
    public static final int ARRAY_74_INDEX_10 = 10;
    /**
     * ARRAY_83 holds 2130903942 and 2130903950 at indices 0 and 1. The same two values sit at
     * positions 8 and 9 of ARRAY_118 and 17 and 18 of ARRAY_74. A position is therefore meaningful
     * only together with its own array.
     */
    public static final int ARRAY_83_INDEX_0 = 0;
    /**
     * ARRAY_115 has 11 entries. Its names cover positions 0 to 6, 9 and 10, so positions 7 and 8
     * have no constant.
     */
    public static final int ARRAY_115_INDEX_0 = 0;
    public static final int ARRAY_130_INDEX_4 = 4;
    public static final int ARRAY_130_INDEX_56 = 56;
    public static final int ARRAY_29_INDEX_10 = 10;
    public static final int ARRAY_74_INDEX_11 = 11;
    public static final int ARRAY_83_INDEX_1 = 1;
    public static final int ARRAY_115_INDEX_1 = 1;
    public static final int ARRAY_130_INDEX_5 = 5;
    /**
     * ARRAY_130_INDEX_59 reads 2130904014. It is the first ARRAY_130 name after the unnamed
     * positions 57 and 58.
     */
    public static final int ARRAY_130_INDEX_59 = 59;
    public static final int ARRAY_29_INDEX_11 = 11;
    public static final int ARRAY_74_INDEX_12 = 12;
    public static final int ARRAY_115_INDEX_2 = 2;
    public static final int ARRAY_130_INDEX_6 = 6;
    public static final int ARRAY_130_INDEX_60 = 60;
    /**
     * ARRAY_13 has three entries, at indices 0 to 2, holding 2130903690, 2130903691 and
     * 2130903692.
     */
    public static final int ARRAY_13_INDEX_0 = 0;
    public static final int ARRAY_29_INDEX_12 = 12;
    public static final int ARRAY_74_INDEX_13 = 13;
    public static final int ARRAY_115_INDEX_3 = 3;
    public static final int ARRAY_130_INDEX_7 = 7;
    public static final int ARRAY_130_INDEX_61 = 61;
    public static final int ARRAY_13_INDEX_1 = 1;
    public static final int ARRAY_29_INDEX_13 = 13;
    /**
     * ARRAY_48 index 0 reads 2130903128, the same value as ARRAY_50 index 0, although the two
     * arrays are separate objects.
     */
    public static final int ARRAY_48_INDEX_0 = 0;
    public static final int ARRAY_74_INDEX_14 = 14;
    /**
     * ARRAY_85 has three entries. Index 0 reads 16843958, and indices 1 and 2 match positions 1
     * and 2 of ARRAY_86.
     */
    public static final int ARRAY_85_INDEX_0 = 0;
    public static final int ARRAY_115_INDEX_4 = 4;
    public static final int ARRAY_130_INDEX_8 = 8;
    public static final int ARRAY_130_INDEX_62 = 62;
    public static final int ARRAY_13_INDEX_2 = 2;
    public static final int ARRAY_29_INDEX_14 = 14;
    public static final int ARRAY_48_INDEX_1 = 1;
    public static final int ARRAY_74_INDEX_15 = 15;
    public static final int ARRAY_85_INDEX_1 = 1;
    public static final int ARRAY_115_INDEX_5 = 5;
    public static final int ARRAY_130_INDEX_9 = 9;
    public static final int ARRAY_130_INDEX_63 = 63;
    public static final int ARRAY_29_INDEX_15 = 15;
    public static final int ARRAY_74_INDEX_16 = 16;
    public static final int ARRAY_85_INDEX_2 = 2;
    public static final int ARRAY_115_INDEX_6 = 6;
    public static final int ARRAY_130_INDEX_10 = 10;
    public static final int ARRAY_130_INDEX_64 = 64;
    public static final int ARRAY_29_INDEX_16 = 16;
    public static final int ARRAY_74_INDEX_19 = 19;
    /**
     * ARRAY_115_INDEX_9 reads 2130904031, and ARRAY_115_INDEX_10 reads 2130904032.
     */
    public static final int ARRAY_115_INDEX_9 = 9;
    public static final int ARRAY_130_INDEX_11 = 11;
    public static final int ARRAY_130_INDEX_65 = 65;
    public static final int ARRAY_29_INDEX_17 = 17;
    /**
     * ARRAY_50 has one element, so its only valid index is 0.
     */
    public static final int ARRAY_50_INDEX_0 = 0;
    public static final int ARRAY_74_INDEX_20 = 20;
    /**
     * ARRAY_86 index 0 reads 16842804. That is the only position where ARRAY_86 differs from
     * ARRAY_85.
     */
    public static final int ARRAY_86_INDEX_0 = 0;
    public static final int ARRAY_115_INDEX_10 = 10;
    public static final int ARRAY_130_INDEX_12 = 12;
    public static final int ARRAY_130_INDEX_66 = 66;
    public static final int ARRAY_29_INDEX_18 = 18;
    public static final int ARRAY_74_INDEX_21 = 21;
    public static final int ARRAY_86_INDEX_1 = 1;
    public static final int ARRAY_130_INDEX_13 = 13;
    public static final int ARRAY_29_INDEX_19 = 19;
    public static final int ARRAY_86_INDEX_2 = 2;
    public static final int ARRAY_130_INDEX_14 = 14;
    /**
     * ARRAY_131 has three entries. Index 0 reads 16842804, and indices 1 and 2 read 2130903431 and
     * 2130903432.
     */
    public static final int ARRAY_131_INDEX_0 = 0;
    public static final int ARRAY_29_INDEX_20 = 20;
    /**
     * ARRAY_75 has three entries, 2130903208, 2130903939 and 2130903989, at indices 0 to 2.
     */
    public static final int ARRAY_75_INDEX_0 = 0;
    public static final int ARRAY_130_INDEX_15 = 15;
    public static final int ARRAY_131_INDEX_1 = 1;
    public static final int ARRAY_29_INDEX_21 = 21;
    public static final int ARRAY_75_INDEX_1 = 1;
    /**
     * ARRAY_118 has ten entries, and the names INDEX_0 to INDEX_9 cover all of them. Index 0 reads
     * 16843039.
     */
    public static final int ARRAY_118_INDEX_0 = 0;
    public static final int ARRAY_130_INDEX_16 = 16;
    public static final int ARRAY_131_INDEX_2 = 2;
    public static final int ARRAY_29_INDEX_22 = 22;
    /**
     * ARRAY_54 has three entries. Index 0 reads 16843017 and index 2 reads 2130903525.
     */
    public static final int ARRAY_54_INDEX_0 = 0;
    public static final int ARRAY_75_INDEX_2 = 2;
    public static final int ARRAY_118_INDEX_1 = 1;
    public static final int ARRAY_130_INDEX_17 = 17;
    public static final int ARRAY_29_INDEX_23 = 23;
    public static final int ARRAY_54_INDEX_1 = 1;
    public static final int ARRAY_118_INDEX_2 = 2;
    public static final int ARRAY_130_INDEX_18 = 18;
    public static final int ARRAY_29_INDEX_24 = 24;
    public static final int ARRAY_54_INDEX_2 = 2;
    /**
     * ARRAY_76 has ten entries. Its names cover positions 1 to 4 and 6 to 9, so positions 0 and 5
     * (16843277 and 2130903845) have no constant.
     */
    public static final int ARRAY_76_INDEX_1 = 1;
    public static final int ARRAY_118_INDEX_3 = 3;
    /**
     * ARRAY_130_INDEX_19 reads 2130903355.
     */
    public static final int ARRAY_130_INDEX_19 = 19;

    // Attribute resource id arrays
    public static final int[] ARRAY_1 = new int[] { 2130903107, 2130903114, 2130903115, 2130903326, 2130903327, 2130903328, 2130903329, 2130903330, 2130903331, 2130903370, 2130903387, 2130903388, 2130903419, 2130903534, 2130903541, 2130903547, 2130903548, 2130903552, 2130903571, 2130903593, 2130903715, 2130903840, 2130903889, 2130903897, 2130903898, 2130904039, 2130904043, 2130904172, 2130904186 };
    /**
     * The final modifier on each array fixes only the reference. Its elements can still be
     * assigned, and every reader shares the one array object created during class initialization.
     * ARRAY_2 holds one value, so only index 0 is valid.
     */
    public static final int[] ARRAY_2 = new int[] { 16842931 };
    public static final int[] ARRAY_3 = new int[] { 16843071 };
    /**
     * ARRAY_4 has length 0, so reading any index from it throws ArrayIndexOutOfBoundsException. A
     * loop over it runs zero times.
     */
    public static final int[] ARRAY_4 = new int[] {};
    public static final int[] ARRAY_5 = new int[] { 2130903107, 2130903114, 2130903262, 2130903534, 2130904043, 2130904186 };
    public static final int[] ARRAY_6 = new int[] { 2130903443, 2130903577 };
    public static final int[] ARRAY_7 = new int[] { 16842994, 2130903171, 2130903175, 2130903704, 2130903705, 2130903836, 2130903981, 2130903987 };
    public static final int[] ARRAY_8 = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
    public static final int[] ARRAY_9 = new int[] { 16842960, 16843161 };
    public static final int[] ARRAY_10 = new int[] { 16843161, 16843849, 16843850, 16843851 };
    public static final int[] ARRAY_11 = new int[] { 16842964, 16843919, 16844096, 2130903419, 2130903444, 2130903694, 2130903695, 2130904029 };
    public static final int[] ARRAY_12 = new int[] { 2130904020, 2130904021, 2130904025, 2130904026 };
    public static final int[] ARRAY_13 = new int[] { 2130903690, 2130903691, 2130903692 };
    /**
     * ARRAY_14 is also empty, but it is a separate object from ARRAY_4: ARRAY_4 == ARRAY_14 is
     * false, while Arrays.equals on them is true.
     */
    public static final int[] ARRAY_14 = new int[] {};
    public static final int[] ARRAY_15 = new int[] { 16843033, 2130904011, 2130904170, 2130904171 };
    public static final int[] ARRAY_16 = new int[] { 16843074, 2130904166, 2130904167, 2130904168 };
    public static final int[] ARRAY_17 = new int[] { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
    public static final int[] ARRAY_18 = new int[] { 16842804, 2130903101, 2130903102, 2130903103, 2130903104, 2130903105, 2130903400, 2130903401, 2130903402, 2130903403, 2130903405, 2130903406, 2130903407, 2130903408, 2130903423, 2130903477, 2130903513, 2130903522, 2130903619, 2130903697, 2130904085, 2130904140 };
    /**
     * ARRAY_19 has no position constants. Any lookup into it relies on literal indices or a scan
     * by value.
     */
    public static final int[] ARRAY_19 = new int[] { 16842839, 16842926, 2130903042, 2130903043, 2130903044, 2130903045, 2130903046, 2130903047, 2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903053, 2130903054, 2130903056, 2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 2130903064, 2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903071, 2130903072, 2130903073, 2130903074, 2130903079, 2130903081, 2130903082, 2130903083, 2130903084, 2130903100, 2130903143, 2130903162, 2130903163, 2130903164, 2130903165, 2130903166, 2130903178, 2130903179, 2130903207, 2130903218, 2130903275, 2130903276, 2130903277, 2130903279, 2130903280, 2130903281, 2130903282, 2130903300, 2130903302, 2130903313, 2130903341, 2130903384, 2130903385, 2130903386, 2130903390, 2130903395, 2130903412, 2130903413, 2130903416, 2130903417, 2130903418, 2130903547, 2130903565, 2130903700, 2130903701, 2130903702, 2130903703, 2130903706, 2130903707, 2130903708, 2130903709, 2130903710, 2130903711, 2130903712, 2130903713, 2130903714, 2130903865, 2130903866, 2130903867, 2130903888, 2130903890, 2130903905, 2130903907, 2130903908, 2130903909, 2130903933, 2130903936, 2130903937, 2130903938, 2130903999, 2130904000, 2130904051, 2130904108, 2130904110, 2130904111, 2130904112, 2130904114, 2130904115, 2130904116, 2130904117, 2130904128, 2130904129, 2130904189, 2130904190, 2130904192, 2130904193, 2130904228, 2130904242, 2130904243, 2130904244, 2130904245, 2130904246, 2130904247, 2130904248, 2130904249, 2130904250, 2130904251 };
    public static final int[] ARRAY_20 = new int[] { 2130903108, 2130903118, 2130903119, 2130903121, 2130903122, 2130903123, 2130903549, 2130903550, 2130903768, 2130903846, 2130904226, 2130904227 };
    public static final int[] ARRAY_21 = new int[] { 16843065, 2130903539, 2130903572, 2130903780, 2130903974, 2130903976, 2130904201, 2130904204, 2130904209 };
    public static final int[] ARRAY_22 = new int[] { 2130903116, 2130903419, 2130903461, 2130903462, 2130903463, 2130903464, 2130903465, 2130903466, 2130903467, 2130903542, 2130903776, 2130903839, 2130903858, 2130903860, 2130903861, 2130903919 };
    public static final int[] ARRAY_23 = new int[] { 16843072, 2130903587 };
    /**
     * ARRAY_24 has 22 entries, in ascending order. Worked case: ARRAY_24_INDEX_3 is 3, which reads
     * 2130903116.
     */
    public static final int[] ARRAY_24 = new int[] { 16843039, 16843040, 16843840, 2130903116, 2130903130, 2130903131, 2130903132, 2130903133, 2130903134, 2130903136, 2130903137, 2130903138, 2130903528, 2130903720, 2130903721, 2130903722, 2130903858, 2130903860, 2130903861, 2130903864, 2130903942, 2130903950 };
    public static final int[] ARRAY_25 = new int[] { 2130903085 };
    public static final int[] ARRAY_26 = new int[] { 2130903904, 2130903973 };
    public static final int[] ARRAY_27 = new int[] { 16843071, 16843072, 2130903184, 2130903185, 2130903186, 2130903188, 2130903189, 2130903190, 2130903332, 2130903333, 2130903335, 2130903336, 2130903338 };
    public static final int[] ARRAY_28 = new int[] { 16843016, 2130903204, 2130903205, 2130903206 };
    /**
     * ARRAY_29 has 42 entries in strictly ascending order, so each value appears at exactly one
     * position. Worked case: ARRAY_29_INDEX_25 reads 2130903255, and ARRAY_29_INDEX_33 reads
     * 2130903540.
     */
    public static final int[] ARRAY_29 = new int[] { 16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903210, 2130903211, 2130903215, 2130903216, 2130903219, 2130903220, 2130903221, 2130903223, 2130903224, 2130903225, 2130903226, 2130903227, 2130903228, 2130903229, 2130903234, 2130903235, 2130903236, 2130903238, 2130903255, 2130903256, 2130903257, 2130903258, 2130903259, 2130903260, 2130903261, 2130903433, 2130903540, 2130903553, 2130903557, 2130903921, 2130903942, 2130903950, 2130903978, 2130904130, 2130904145 };
    public static final int[] ARRAY_30 = new int[] { 2130903209, 2130903230, 2130903231, 2130903232, 2130903939, 2130903988, 2130903989 };
    public static final int[] ARRAY_31 = new int[] { 2130903573, 2130903575, 2130903576 };
    /**
     * ARRAY_32 has two entries, covered by ARRAY_32_INDEX_0 and ARRAY_32_INDEX_1.
     */
    public static final int[] ARRAY_32 = new int[] { 2130903251, 2130903254 };
    /**
     * ARRAY_33 has three entries, covered by ARRAY_33_INDEX_0 to ARRAY_33_INDEX_2.
     */
    public static final int[] ARRAY_33 = new int[] { 2130903252, 2130903751, 2130903940 };
    public static final int[] ARRAY_34 = new int[] { 2130903266, 2130903267, 2130903268, 2130903339, 2130903446, 2130903447, 2130903448, 2130903449, 2130903450, 2130903451, 2130903452, 2130903453, 2130903460, 2130903524, 2130903771, 2130903928, 2130903930, 2130904030, 2130904172, 2130904174, 2130904175, 2130904182, 2130904185, 2130904188 };
    public static final int[] ARRAY_35 = new int[] { 2130903628, 2130903629 };
    public static final int[] ARRAY_36 = new int[] { 16843173, 16843551, 16844359, 2130903086, 2130903615 };
    public static final int[] ARRAY_37 = new int[] { 16843015, 2130903167, 2130903181, 2130903182 };
    /**
     * ARRAY_38 has no position constants. Its long run of consecutive values from 2130903630
     * upward is largely shared with ARRAY_39, ARRAY_41 and ARRAY_66.
     */
    public static final int[] ARRAY_38 = new int[] { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903090, 2130903091, 2130903125, 2130903126, 2130903127, 2130903203, 2130903321, 2130903322, 2130903399, 2130903493, 2130903494, 2130903495, 2130903496, 2130903497, 2130903498, 2130903499, 2130903500, 2130903501, 2130903502, 2130903503, 2130903504, 2130903505, 2130903507, 2130903508, 2130903509, 2130903510, 2130903511, 2130903530, 2130903630, 2130903631, 2130903632, 2130903633, 2130903634, 2130903635, 2130903636, 2130903637, 2130903638, 2130903639, 2130903640, 2130903641, 2130903642, 2130903643, 2130903644, 2130903645, 2130903646, 2130903647, 2130903648, 2130903649, 2130903650, 2130903651, 2130903652, 2130903653, 2130903654, 2130903655, 2130903656, 2130903657, 2130903658, 2130903659, 2130903660, 2130903661, 2130903662, 2130903663, 2130903664, 2130903665, 2130903666, 2130903667, 2130903668, 2130903669, 2130903670, 2130903671, 2130903672, 2130903673, 2130903674, 2130903675, 2130903677, 2130903678, 2130903679, 2130903680, 2130903681, 2130903682, 2130903683, 2130903684, 2130903685, 2130903688, 2130903693, 2130903830, 2130903831, 2130903873, 2130903880, 2130903886, 2130903899, 2130903900, 2130903901, 2130904212, 2130904214, 2130904216, 2130904233 };
    public static final int[] ARRAY_39 = new int[] { 16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130903125, 2130903126, 2130903127, 2130903203, 2130903242, 2130903243, 2130903244, 2130903245, 2130903246, 2130903318, 2130903321, 2130903322, 2130903493, 2130903494, 2130903495, 2130903496, 2130903497, 2130903498, 2130903499, 2130903500, 2130903501, 2130903502, 2130903503, 2130903504, 2130903505, 2130903507, 2130903508, 2130903509, 2130903510, 2130903511, 2130903530, 2130903622, 2130903630, 2130903631, 2130903632, 2130903633, 2130903634, 2130903635, 2130903636, 2130903637, 2130903638, 2130903639, 2130903640, 2130903641, 2130903642, 2130903643, 2130903644, 2130903645, 2130903646, 2130903647, 2130903648, 2130903649, 2130903650, 2130903651, 2130903652, 2130903653, 2130903654, 2130903655, 2130903656, 2130903657, 2130903658, 2130903659, 2130903660, 2130903661, 2130903662, 2130903663, 2130903664, 2130903665, 2130903666, 2130903667, 2130903668, 2130903669, 2130903670, 2130903671, 2130903672, 2130903673, 2130903674, 2130903675, 2130903677, 2130903678, 2130903679, 2130903680, 2130903681, 2130903682, 2130903683, 2130903684, 2130903685, 2130903688, 2130903689, 2130903693 };
    public static final int[] ARRAY_40 = new int[] { 2130903324, 2130903885 };
    public static final int[] ARRAY_41 = new int[] { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903090, 2130903091, 2130903125, 2130903126, 2130903127, 2130903203, 2130903317, 2130903321, 2130903322, 2130903383, 2130903399, 2130903493, 2130903494, 2130903495, 2130903496, 2130903497, 2130903498, 2130903499, 2130903500, 2130903501, 2130903502, 2130903503, 2130903504, 2130903505, 2130903507, 2130903508, 2130903509, 2130903510, 2130903511, 2130903530, 2130903630, 2130903631, 2130903632, 2130903633, 2130903634, 2130903635, 2130903636, 2130903637, 2130903638, 2130903639, 2130903640, 2130903641, 2130903642, 2130903643, 2130903644, 2130903645, 2130903646, 2130903647, 2130903649, 2130903650, 2130903651, 2130903652, 2130903653, 2130903654, 2130903655, 2130903656, 2130903657, 2130903658, 2130903659, 2130903660, 2130903661, 2130903662, 2130903663, 2130903664, 2130903665, 2130903666, 2130903667, 2130903668, 2130903669, 2130903670, 2130903672, 2130903673, 2130903674, 2130903675, 2130903677, 2130903678, 2130903679, 2130903680, 2130903681, 2130903682, 2130903683, 2130903684, 2130903685, 2130903688, 2130903693, 2130903830, 2130903831, 2130903873, 2130903880, 2130903886, 2130903901, 2130904214, 2130904216 };
    public static final int[] ARRAY_42 = new int[] { 2130903614, 2130904028 };
    public static final int[] ARRAY_43 = new int[] { 16842931, 2130903625, 2130903626, 2130903627, 2130903676, 2130903686, 2130903687 };
    public static final int[] ARRAY_44 = new int[] { 2130903098, 2130903364, 2130903365, 2130903366, 2130903367, 2130903368, 2130903369, 2130903371, 2130903372, 2130903373, 2130903778 };
    public static final int[] ARRAY_45 = new int[] { 2130903096, 2130903097, 2130903124, 2130903274, 2130903404, 2130903527, 2130903998, 2130904151 };
    public static final int[] ARRAY_46 = new int[] { 2130903419 };
    public static final int[] ARRAY_47 = new int[] { 2130903265, 2130903419, 2130903454, 2130903540, 2130903978, 2130903982 };
    /**
     * ARRAY_48 has two entries, named by ARRAY_48_INDEX_0 and ARRAY_48_INDEX_1.
     */
    public static final int[] ARRAY_48 = new int[] { 2130903128, 2130903129 };
    public static final int[] ARRAY_49 = new int[] { 16842766, 2130903116, 2130903117, 2130903142, 2130903419, 2130903433, 2130903468, 2130903469, 2130903540, 2130903551, 2130903770, 2130903895, 2130903921, 2130903942, 2130903950, 2130903978, 2130904223 };
    /**
     * ARRAY_50 contains only the first value of ARRAY_48, and its one position is named
     * ARRAY_50_INDEX_0.
     */
    public static final int[] ARRAY_50 = new int[] { 2130903128 };
    public static final int[] ARRAY_51 = new int[] { 2130903604, 2130903698 };
    public static final int[] ARRAY_52 = new int[] { 2130903514, 2130903515, 2130903516, 2130903517, 2130903518, 2130903519, 2130903520 };
    public static final int[] ARRAY_53 = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130903512, 2130903521, 2130903522, 2130903523, 2130904221 };
    /**
     * ARRAY_54 has three entries, named by ARRAY_54_INDEX_0 to ARRAY_54_INDEX_2.
     */
    public static final int[] ARRAY_54 = new int[] { 16843017, 16843264, 2130903525 };
    public static final int[] ARRAY_55 = new int[] { 16842755, 16842960, 16842961 };
    public static final int[] ARRAY_56 = new int[] { 16842755, 16842961 };
    public static final int[] ARRAY_57 = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
    public static final int[] ARRAY_58 = new int[] { 16843173, 16844052 };
    public static final int[] ARRAY_59 = new int[] { 2130903088, 2130903139, 2130903161, 2130903340, 2130903360, 2130903566, 2130903567, 2130903568, 2130903569, 2130903856, 2130903923, 2130903924, 2130903925, 2130904235 };
    public static final int[] ARRAY_60 = new int[] { 2130903720, 2130903721, 2130903722, 2130903858, 2130903860, 2130903861, 2130903864 };
    public static final int[] ARRAY_61 = new int[] { 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903363, 2130903526, 2130903830, 2130903832, 2130904212, 2130904214, 2130904216 };
    public static final int[] ARRAY_62 = new int[] { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903363, 2130903526, 2130903830, 2130903832, 2130904214, 2130904216, 2130904237, 2130904238, 2130904239, 2130904240, 2130904241 };
    public static final int[] ARRAY_63 = new int[] { 2130903363, 2130903399, 2130903526, 2130903612, 2130903832, 2130903873, 2130903875, 2130903876, 2130903877, 2130903878, 2130903990, 2130904214 };
    public static final int[] ARRAY_64 = new int[] { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903363, 2130903526, 2130903830, 2130903832, 2130904214, 2130904216, 2130904236, 2130904237, 2130904238, 2130904239, 2130904240 };
    public static final int[] ARRAY_65 = new int[] { 2130903526, 2130903832, 2130903833, 2130903834, 2130903848, 2130903850, 2130903851, 2130904218, 2130904219, 2130904220, 2130904230, 2130904231, 2130904232 };
    public static final int[] ARRAY_66 = new int[] { 16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130903125, 2130903126, 2130903127, 2130903203, 2130903321, 2130903322, 2130903530, 2130903630, 2130903631, 2130903632, 2130903633, 2130903634, 2130903635, 2130903636, 2130903637, 2130903638, 2130903639, 2130903640, 2130903641, 2130903642, 2130903643, 2130903644, 2130903645, 2130903646, 2130903647, 2130903648, 2130903649, 2130903650, 2130903651, 2130903652, 2130903653, 2130903654, 2130903655, 2130903656, 2130903657, 2130903658, 2130903659, 2130903660, 2130903661, 2130903662, 2130903663, 2130903665, 2130903666, 2130903667, 2130903668, 2130903669, 2130903670, 2130903671, 2130903672, 2130903673, 2130903674, 2130903675, 2130903677, 2130903678, 2130903679, 2130903680, 2130903681, 2130903682, 2130903683, 2130903684, 2130903685, 2130903688, 2130903693, 2130903769, 2130903773, 2130903779, 2130903783 };
    public static final int[] ARRAY_67 = new int[] { 16842927, 16842948, 16843046, 16843047, 16843048, 2130903388, 2130903393, 2130903774, 2130903977 };
    public static final int[] ARRAY_68 = new int[] { 16842931, 16842996, 16842997, 16843137 };
    public static final int[] ARRAY_69 = new int[] { 2130903570, 2130903574 };
    public static final int[] ARRAY_70 = new int[] { 16843436, 16843437 };
    public static final int[] ARRAY_71 = new int[] { 2130903109, 2130903110, 2130903111, 2130903112 };
    public static final int[] ARRAY_72 = new int[] { 2130903723, 2130903724, 2130903725, 2130903726, 2130903727, 2130903728 };
    /**
     * ARRAY_73 has six entries. Worked case: ARRAY_73_INDEX_2 reads 2130903983.
     */
    public static final int[] ARRAY_73 = new int[] { 16843296, 16843916, 2130903983, 2130903984, 2130903985, 2130903986 };
    /**
     * ARRAY_74 has 22 entries in ascending order. Worked case: ARRAY_74_INDEX_19 reads 2130904031,
     * and ARRAY_74_INDEX_16 reads 2130903921.
     */
    public static final int[] ARRAY_74 = new int[] { 16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903116, 2130903117, 2130903348, 2130903419, 2130903552, 2130903554, 2130903555, 2130903556, 2130903558, 2130903559, 2130903921, 2130903942, 2130903950, 2130904031, 2130904032, 2130904187 };
    /**
     * ARRAY_75 has three entries. The last two, 2130903939 and 2130903989, also appear in
     * ARRAY_30.
     */
    public static final int[] ARRAY_75 = new int[] { 2130903208, 2130903939, 2130903989 };
    /**
     * ARRAY_76 has ten entries. Worked case: ARRAY_76_INDEX_6 reads 2130903906, and
     * ARRAY_76_INDEX_9 reads the last entry, 2130904254.
     */
    public static final int[] ARRAY_76 = new int[] { 16843277, 2130903374, 2130903375, 2130903376, 2130903377, 2130903845, 2130903906, 2130904252, 2130904253, 2130904254 };
    /**
     * ARRAY_77 has ten entries, and every position has a name. Worked case: ARRAY_77_INDEX_4 reads
     * 2130903585.
     */
    public static final int[] ARRAY_77 = new int[] { 16843191, 16843192, 16843193, 16843194, 2130903585, 2130903597, 2130903598, 2130903605, 2130903606, 2130903610 };
    public static final int[] ARRAY_78 = new int[] { 16843237, 2130903187, 2130903210, 2130903212, 2130903213, 2130903214, 2130903215, 2130903921, 2130903942, 2130903950, 2130904022, 2130904031, 2130904032 };
    /**
     * ARRAY_79 has 11 entries. Worked case: ARRAY_79_INDEX_6 reads 2130903202 and ARRAY_79_INDEX_8
     * reads 2130903434.
     */
    public static final int[] ARRAY_79 = new int[] { 16843015, 2130903167, 2130903170, 2130903172, 2130903173, 2130903181, 2130903202, 2130903217, 2130903434, 2130903440, 2130904224 };
    public static final int[] ARRAY_80 = new int[] { 2130904023, 2130904024 };
    public static final int[] ARRAY_81 = new int[] { 2130903389, 2130903391, 2130903392, 2130903394, 2130903620 };
    /**
     * ARRAY_82 repeats values from positions 5 and 10 of ARRAY_79, but at positions 0 and 1.
     */
    public static final int[] ARRAY_82 = new int[] { 2130903181, 2130904224 };
    /**
     * ARRAY_83 has two entries, named by ARRAY_83_INDEX_0 and ARRAY_83_INDEX_1.
     */
    public static final int[] ARRAY_83 = new int[] { 2130903942, 2130903950 };
    public static final int[] ARRAY_84 = new int[] { 2130904154, 2130904155, 2130904156, 2130904205, 2130904206, 2130904207 };
    /**
     * ARRAY_85 and ARRAY_86 have three entries each and differ only at index 0.
     */
    public static final int[] ARRAY_85 = new int[] { 16843958, 16844159, 2130903697 };
    public static final int[] ARRAY_86 = new int[] { 16842804, 16844159, 2130903697 };
    public static final int[] ARRAY_87 = new int[] { 2130903253, 2130903613 };
    public static final int[] ARRAY_88 = new int[] { 2130903716, 2130903718, 2130903839, 2130904040, 2130904173 };
    public static final int[] ARRAY_89 = new int[] { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
    public static final int[] ARRAY_90 = new int[] { 16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130903055, 2130903075, 2130903077, 2130903087, 2130903325, 2130903558, 2130903559, 2130903847, 2130903975, 2130904195 };
    public static final int[] ARRAY_91 = new int[] { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130903894, 2130904033 };
    public static final int[] ARRAY_92 = new int[] { 2130903784, 2130903785, 2130903786, 2130903787, 2130903788, 2130903789 };
    public static final int[] ARRAY_93 = new int[] { 2130903090, 2130903091, 2130903399, 2130903829, 2130903831, 2130903873, 2130903899, 2130903900, 2130903901, 2130904214 };
    public static final int[] ARRAY_94 = new int[] { 2130903849, 2130903852 };
    public static final int[] ARRAY_95 = new int[] { 2130903094, 2130903362, 2130903622, 2130903790, 2130903830, 2130903979 };
    public static final int[] ARRAY_96 = new int[] { 2130903378, 2130903623 };
    public static final int[] ARRAY_97 = new int[] { 2130904082, 2130904083, 2130904084 };
    public static final int[] ARRAY_98 = new int[] { 16843093, 16843097, 16843173, 2130903719, 2130903942 };
    public static final int[] ARRAY_99 = new int[] { 2130903116, 2130903419, 2130903583, 2130903584, 2130903589, 2130903590, 2130903594, 2130903595, 2130903596, 2130903608, 2130903609, 2130903610, 2130903618, 2130903775 };
    public static final int[] ARRAY_100 = new int[] { 2130903533, 2130903592, 2130903777, 2130903858, 2130903864 };
    public static final int[] ARRAY_101 = new int[] { 16842931, 16842964, 16842973, 16843039, 2130903145, 2130903391, 2130903392, 2130903410, 2130903419, 2130903533, 2130903584, 2130903586, 2130903588, 2130903589, 2130903590, 2130903591, 2130903596, 2130903597, 2130903598, 2130903599, 2130903600, 2130903601, 2130903602, 2130903603, 2130903607, 2130903610, 2130903611, 2130903775, 2130903942, 2130903950, 2130904034, 2130904035, 2130904036, 2130904037, 2130904196 };
    public static final int[] ARRAY_102 = new int[] { 2130903249, 2130904081 };
    public static final int[] ARRAY_103 = new int[] { 2130903099, 2130903396, 2130903397, 2130903398, 2130903696, 2130903765, 2130903772, 2130903835, 2130903843, 2130903854, 2130903922, 2130904006, 2130904007, 2130904008, 2130904009, 2130904010, 2130904197, 2130904198, 2130904199 };
    public static final int[] ARRAY_104 = new int[] { 16843126, 16843465, 2130903855 };
    public static final int[] ARRAY_105 = new int[] { 2130904019 };
    public static final int[] ARRAY_106 = new int[] { 16842972, 16843551, 2130903664, 2130903830, 2130904233 };
    public static final int[] ARRAY_107 = new int[] { 2130903751 };
    public static final int[] ARRAY_108 = new int[] { 2130903781, 2130904225 };
    public static final int[] ARRAY_109 = new int[] { 2130903857, 2130903863 };
    public static final int[] ARRAY_110 = new int[] { 16842948, 16842987, 16842993, 2130903470, 2130903471, 2130903472, 2130903473, 2130903474, 2130903624, 2130903920, 2130903995, 2130904012 };
    public static final int[] ARRAY_111 = new int[] { 2130903578 };
    public static final int[] ARRAY_112 = new int[] { 2130903135 };
    public static final int[] ARRAY_113 = new int[] { 16842970, 16843039, 16843296, 16843364, 2130903255, 2130903316, 2130903379, 2130903529, 2130903560, 2130903621, 2130903902, 2130903903, 2130903931, 2130903932, 2130904038, 2130904047, 2130904234 };
    /**
     * ARRAY_114 has ten entries, all named. Worked case: ARRAY_114_INDEX_9 reads 2130903353.
     */
    public static final int[] ARRAY_114 = new int[] { 2130903343, 2130903344, 2130903345, 2130903346, 2130903347, 2130903349, 2130903350, 2130903351, 2130903352, 2130903353 };
    /**
     * ARRAY_115 has 11 entries. Worked case: ARRAY_115_INDEX_6 reads 2130903338 and
     * ARRAY_115_INDEX_9 reads 2130904031.
     */
    public static final int[] ARRAY_115 = new int[] { 2130903332, 2130903333, 2130903334, 2130903335, 2130903336, 2130903337, 2130903338, 2130903942, 2130903950, 2130904031, 2130904032 };
    public static final int[] ARRAY_116 = new int[] { 16842766, 16842788, 16843078, 16843486, 16843487, 2130903531, 2130903532, 2130903616, 2130903617, 2130904152, 2130904153, 2130904157, 2130904158, 2130904159, 2130904163, 2130904164, 2130904165, 2130904169, 2130904201, 2130904202, 2130904203, 2130904208 };
    public static final int[] ARRAY_117 = new int[] { 2130903992, 2130903993, 2130903994 };
    /**
     * ARRAY_118 has ten entries, all named. Worked case: ARRAY_118_INDEX_8 reads 2130903942.
     */
    public static final int[] ARRAY_118 = new int[] { 16843039, 2130903076, 2130903092, 2130903113, 2130903116, 2130903117, 2130903419, 2130903766, 2130903942, 2130903950 };
    public static final int[] ARRAY_119 = new int[] { 16842930, 16843126, 16843131, 16843362, 2130903889 };
    public static final int[] ARRAY_120 = new int[] { 16842960, 2130903323 };
    /**
     * ARRAY_121 has the same six values in the same order as ARRAY_8, but it is a distinct object.
     * An identity comparison between them is false, while Arrays.equals is true, and an assignment
     * into one does not change the other.
     */
    public static final int[] ARRAY_121 = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
    public static final int[] ARRAY_122 = new int[] { 16843161 };
    public static final int[] ARRAY_123 = new int[] { 2130903380 };
    public static final int[] ARRAY_124 = new int[] { 16843044, 16843045, 16843074, 2130903980, 2130904005, 2130904049, 2130904050, 2130904052, 2130904160, 2130904161, 2130904162, 2130904200, 2130904210, 2130904211 };
    public static final int[] ARRAY_125 = new int[] { 2130904224 };
    public static final int[] ARRAY_126 = new int[] { 16842754, 16842994, 16843087 };
    public static final int[] ARRAY_127 = new int[] { 2130904053, 2130904054, 2130904055, 2130904056, 2130904057, 2130904058, 2130904059, 2130904060, 2130904061, 2130904062, 2130904063, 2130904064, 2130904065, 2130904066, 2130904067, 2130904068, 2130904069, 2130904070, 2130904071, 2130904072, 2130904073, 2130904074, 2130904076, 2130904078, 2130904079, 2130904080 };
    /**
     * ARRAY_128 has 16 entries. Worked case: ARRAY_128_INDEX_12 reads 2130903513 and
     * ARRAY_128_INDEX_14 reads 2130904085.
     */
    public static final int[] ARRAY_128 = new int[] { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130903513, 2130903522, 2130904085, 2130904140 };
    /**
     * ARRAY_129 holds one value, named by ARRAY_129_INDEX_0.
     */
    public static final int[] ARRAY_129 = new int[] { 2130904135 };
    /**
     * ARRAY_130 has 67 entries in strictly ascending order. Worked case: ARRAY_130_INDEX_0 reads
     * 16842766, ARRAY_130_INDEX_59 reads 2130904014, and ARRAY_130_INDEX_66 reads the last entry,
     * 2130904046.
     */
    public static final int[] ARRAY_130 = new int[] { 16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130903150, 2130903151, 2130903152, 2130903153, 2130903154, 2130903155, 2130903156, 2130903157, 2130903158, 2130903159, 2130903160, 2130903354, 2130903355, 2130903356, 2130903357, 2130903358, 2130903359, 2130903425, 2130903426, 2130903427, 2130903428, 2130903429, 2130903430, 2130903435, 2130903436, 2130903437, 2130903438, 2130903439, 2130903441, 2130903442, 2130903445, 2130903535, 2130903536, 2130903537, 2130903538, 2130903543, 2130903544, 2130903545, 2130903546, 2130903868, 2130903869, 2130903870, 2130903871, 2130903872, 2130903882, 2130903883, 2130903884, 2130903891, 2130903892, 2130903893, 2130903942, 2130903950, 2130904014, 2130904015, 2130904016, 2130904017, 2130904018, 2130904044, 2130904045, 2130904046 };
    /**
     * ARRAY_131 has three entries, named by ARRAY_131_INDEX_0 to ARRAY_131_INDEX_2.
     */
    public static final int[] ARRAY_131 = new int[] { 16842804, 2130903431, 2130903432 };
    public static final int[] ARRAY_132 = new int[] { 16842927, 16843072, 2130903169, 2130903263, 2130903264, 2130903326, 2130903327, 2130903328, 2130903329, 2130903330, 2130903331, 2130903715, 2130903717, 2130903767, 2130903775, 2130903837, 2130903838, 2130903889, 2130904039, 2130904041, 2130904042, 2130904172, 2130904176, 2130904177, 2130904178, 2130904179, 2130904180, 2130904181, 2130904183, 2130904184 };
    public static final int[] ARRAY_133 = new int[] { 16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130903116 };
    public static final int[] ARRAY_134 = new int[] { 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130904212 };
    public static final int[] ARRAY_135 = new int[] { 16842960, 2130903106, 2130903319, 2130903320, 2130903414, 2130903623, 2130903827, 2130903873, 2130904013, 2130904213, 2130904215 };
    public static final int[] ARRAY_136 = new int[] { 2130903323, 2130903915, 2130903916, 2130903917, 2130903918 };
    public static final int[] ARRAY_137 = new int[] { 16842752, 16842970, 2130903859, 2130903862, 2130904150 };
    public static final int[] ARRAY_138 = new int[] { 16842964, 2130903116, 2130903117 };
    public static final int[] ARRAY_139 = new int[] { 16842948 };
    /**
     * ARRAY_140 has three entries and no position constants.
     */
    public static final int[] ARRAY_140 = new int[] { 16842960, 16842994, 16842995 };
}
