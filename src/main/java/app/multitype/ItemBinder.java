/*
 * Abstract binder for one item type: a subclass builds its view holder from an inflater and a
 * parent, then fills that holder with an item in bind.
 */
package app.multitype;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemBinder<T, VH extends RecyclerView.ViewHolder> {

  @NonNull public abstract VH onCreateViewHolder(
    @NonNull LayoutInflater inflater,
    @NonNull ViewGroup parent
  );

  public abstract void bind(@NonNull VH holder, @NonNull T item);
}
