/*
 * Offers in-place int array reversal and a word mixer over four byte-indexed lookup tables,
 * alongside a lock and three static ints.
 */
package app.sync;

public final class IntArrayOps {
    public static final Object lock = new Object();
    public static int valueA, valueB, valueC;

    public static void reverseInPlace(int[] values) {
        // Swaps mirrored pairs up to the midpoint, so {1,2,3} becomes {3,2,1}; an odd length keeps
        // its middle element in place.
        for (int i = 0; i < values.length / 2; i++) {
            int temp = values[i];
            values[i] = values[values.length - i - 1];
            values[values.length - i - 1] = temp;
        }
    }

    /**
     * The unsigned shift keeps the top-byte index within 0 to 255 even for negative w. The result
     * is ((T0 + T1) xor T2) + T3 with int wraparound.
     */
    public static int mixWord(int w) {
        return ((CipherTables.active.sBoxes[0][w >>> 24]
                + CipherTables.active.sBoxes[1][(w >>> 16) & 0xFF])
                ^ CipherTables.active.sBoxes[2][(w >>> 8) & 0xFF])
                + CipherTables.active.sBoxes[3][w & 0xFF];
    }
}
