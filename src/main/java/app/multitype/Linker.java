package app.multitype;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

/**
 * Chooses which binder, by index into TypePool's binders, draws the given item.
 */
public interface Linker<T> {

  /**
   * Return a valid index to where it should apply
   * {@link ItemBinder} in {@link TypePool#getBinder(int)}.
   *
   * @param position The position of current data.
   * @param data The data at that position.
   * @return The actual index.
   */
  @IntRange(from = 0)
  int index(int position, @NonNull T data);
}
