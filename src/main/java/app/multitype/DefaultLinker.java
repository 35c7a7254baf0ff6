/*
 * Linker that sends every item to binder index 0, whatever its position or data.
 */
package app.multitype;

import androidx.annotation.NonNull;

public final class DefaultLinker<T> implements Linker<T> {
  @Override public int index(int position, @NonNull T o) {
    return 0;
  }
}
