package codec;

/**
 * State of one 6-bit packing run: the message, the read position, the packed output, the mode to switch
 * to next, and the symbol window (the smallest symbol whose capacity holds the output).
 */
public class DecodeReader {
    // data capacities of the square symbols, smallest first
    private static final int[] CAPACITIES = {3, 5, 8, 12, 18, 22, 30, 36, 44, 62, 86, 114, 144, 174, 204, 280,
            368, 456, 576, 696, 816, 1050, 1304, 1558};

    public final String buffer;
    public final StringBuilder output = new StringBuilder();
    public int position;
    public int state = -1;
    public Window window;

    /** A symbol size: how many packed characters it holds. */
    public static class Window {
        public final int limit;

        public Window(int limit) {
            this.limit = limit;
        }
    }

    public DecodeReader(String buffer) {
        this.buffer = buffer;
    }

    public boolean hasRemaining() {
        return position < buffer.length();
    }

    public int readUnit() {
        return buffer.charAt(position);
    }

    // packed characters written so far
    public int getPosition() {
        return output.length();
    }

    // message characters not read yet
    public int peekAvailable() {
        return buffer.length() - position;
    }

    public void mark() {
        setPosition(getPosition());
    }

    // picks the smallest window that holds the given count, unless the current one already does
    public void setPosition(int count) {
        if (window != null && count <= window.limit) {
            return;
        }
        for (int capacity : CAPACITIES) {
            if (capacity >= count) {
                window = new Window(capacity);
                return;
            }
        }
        throw new IllegalArgumentException("Can't find a symbol arrangement that matches the message. Data codewords: " + count);
    }
}
