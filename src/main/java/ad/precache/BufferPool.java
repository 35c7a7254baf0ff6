/*
 * Hands out 64 KiB FixedByteBuffers, creating them lazily up to maxBuffers and otherwise waiting
 * on the available queue.
 */
package ad.precache;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class BufferPool {
    public final BlockingQueue<FixedByteBuffer> releasedBuffers;
    public final BlockingQueue<FixedByteBuffer> availableBuffers;
    public final int bufferSize;
    public final int maxBuffers;
    public int allocated;
    public boolean running;
    public boolean stopped;

    public BufferPool(int maxBuffers) {
        this.releasedBuffers = new LinkedBlockingQueue<>();
        this.availableBuffers = new LinkedBlockingQueue<>();
        this.bufferSize = 65536;
        this.maxBuffers = maxBuffers;
        this.running = true;
        this.stopped = false;
    }

    public final FixedByteBuffer acquireBuffer() throws InterruptedException {
        // A buffer is created only when none is waiting and the cap is not reached. With
        // maxBuffers 2, the third call on an empty queue waits up to 1000 ms and returns null on
        // timeout.
        if (this.availableBuffers.isEmpty() && this.allocated < this.maxBuffers) {
            this.availableBuffers.add(new FixedByteBuffer(this.bufferSize));
            this.allocated++;
        }
        return this.availableBuffers.poll(1000, TimeUnit.MILLISECONDS);
    }
}
