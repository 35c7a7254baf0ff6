package app.sync;

public final class BitShuffler {
    public static int counterA, counterB;
    public static final Object lock = new Object();

    // Chars whose bit matches caps go to the first four slots, the rest after them
    public static char[] partitionByBits(long bits, char[] chars, int caps) {
        char[] c = new char[chars.length];

        int i = 0;
        int j = 4;
        for (int k = 0; k < chars.length; k++) {
            // With four or fewer chars, j starts at or past the end, so every char goes to the
            // front and the input order is kept.
            if ((((bits >>> k) & (long) 1) == caps && i < 4) || j >= chars.length) {
                c[i] = chars[k];
                i++;
            } else {
                c[j] = chars[k];
                j++;
            }
        }

        return c;
    }
}
