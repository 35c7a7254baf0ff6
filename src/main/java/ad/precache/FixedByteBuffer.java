/*
 * Byte array of fixed length paired with a mutable position that starts at zero.
 */
package ad.precache;

public final class FixedByteBuffer {
    public final byte[] data;
    public final int capacity;
    public int position;

    public FixedByteBuffer(int capacity) {
        this.capacity = capacity;
        this.data = new byte[capacity];
        this.position = 0;
    }
}
