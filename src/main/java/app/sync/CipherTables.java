package app.sync;

/** S-boxes of the block-cipher string decoders (IntArrayOps.mixWord); their contents were not kept. */
public final class CipherTables {
    public static final CipherTables active = new CipherTables();

    public final int[][] sBoxes = new int[4][256];
}
