/*
 * Lets Glide read a ByteBuffer again from the start. The factory wraps each buffer in a rewinder,
 * and each rewindAndGet resets the position to zero and returns that same buffer, so all reads
 * share one position.
 */
package app.data;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.DataRewinder;

import java.io.IOException;
import java.nio.ByteBuffer;

public class ByteBufferRewinder implements DataRewinder<ByteBuffer> {
  public final ByteBuffer buffer;

  public ByteBufferRewinder(ByteBuffer buffer) {
    this.buffer = buffer;
  }

  @Override
  @NonNull
  public ByteBuffer rewindAndGet() throws IOException {
    // Only the position moves and the limit is left as is, so bytes past a limit set by an earlier
    // reader stay unreadable.
    buffer.position(0);
    return buffer;
  }

  @Override
  public void cleanup() {
    // Do nothing.
  }

  /**
   * Factory for producing {@link ByteBufferRewinder ByteBufferRewinders} from {@link ByteBuffer
   * ByteBuffers}.
   */
  public static class Factory implements DataRewinder.Factory<ByteBuffer> {

    @NonNull
    @Override
    public Class<ByteBuffer> getDataClass() {
      return ByteBuffer.class;
    }

    @NonNull
    @Override
    public DataRewinder<ByteBuffer> build(ByteBuffer data) {
      return new ByteBufferRewinder(data);
    }
  }
}
