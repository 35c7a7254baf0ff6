/*
 * Keeps public, caller-filled lists of item classes, binders and linkers; a view type number is
 * used directly as an index into the binder list.
 */
package app.multitype;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class TypePool implements PoolContract {

  @NonNull
  public final List<Class<?>> classes;

  @NonNull
  public final List<ItemBinder<?, ?>> binders;

  @NonNull
  public final List<Linker<?>> linkers;

  public TypePool() {
    this.classes = new ArrayList<>();
    this.binders = new ArrayList<>();
    this.linkers = new ArrayList<>();
  }

  /**
   * Only presizes the three lists; they still start empty.
   */
  public TypePool(int capacity) {
    this.classes = new ArrayList<>(capacity);
    this.binders = new ArrayList<>(capacity);
    this.linkers = new ArrayList<>(capacity);
  }

  @NonNull
  public ItemBinder<?, ?> getBinder(int viewType) {
    // Throws IndexOutOfBoundsException when viewType is negative or not below the binder count.
    return binders.get(viewType);
  }
}
