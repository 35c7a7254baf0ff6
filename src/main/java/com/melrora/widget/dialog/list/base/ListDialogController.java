/*
 * Base controller for dialogs that show a vertical list. Subclasses supply the row layout, item
 * count, holder creation and click handling, and the inner adapter forwards RecyclerView's calls
 * to those abstract methods. onViewCreated wires the R.id.dialog_list RecyclerView with a
 * LinearLayoutManager and that adapter. Holders are inner, non-static classes, so they reach the
 * controller's context and methods: each inflates its own row, sends clicks back to onItemClick
 * and caches child views by id.
 */
package com.melrora.widget.dialog.list.base;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrora.widget.R;

import h9.BaseDialogController;

public abstract class ListDialogController extends BaseDialogController {
  public RecyclerView recyclerView;

  @Override
  public void onViewCreated(View view) {
    super.onViewCreated(view);
    recyclerView = (RecyclerView) view.findViewById(R.id.dialog_list);
    recyclerView.setLayoutManager(new LinearLayoutManager(context));
    recyclerView.setAdapter(new ListDialogAdapter());
  }

  public abstract int getItemLayout();

  public abstract int getItemCount();

  public abstract BaseListDialogViewHolder createItemViewHolder(ViewGroup parent, int viewType);

  public abstract void onItemClick(BaseListDialogViewHolder holder);

  /**
   * Base Adapter
   */
  public class ListDialogAdapter extends RecyclerView.Adapter<BaseListDialogViewHolder> {

    @Override
    public int getItemViewType(int position) {
      // Every position reports the same view type, so onCreateViewHolder always receives 1 and any
      // recycled holder can be reused for any row.
      return 1;
    }

    @NonNull
    @Override
    public BaseListDialogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return ListDialogController.this.createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseListDialogViewHolder holder, int position) {
      if (holder != null) {
        // Binding is delegated to the holder; the default onBindView does nothing, so subclasses
        // must override it to fill rows.
        holder.onBindView(position);
      }
    }

    @Override
    public int getItemCount() {
      return ListDialogController.this.getItemCount();
    }
  }

  public abstract class BaseListDialogViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> mViewIdCache;

    public BaseListDialogViewHolder(ViewGroup parent) {
      // The row is inflated with attachToRoot false because RecyclerView attaches item views
      // itself; the parent is only used for layout params.
      super(
          LayoutInflater.from(context).inflate(
              getItemLayout(), parent, false));
      // The cache must exist before initItemView runs, since initItemView may call getView.
      mViewIdCache = new SparseArray<>();

      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          onItemClick(BaseListDialogViewHolder.this);
        }
      });

      // Called from the base constructor, so a subclass's own field initializers have not run yet
      // when initItemView executes.
      initItemView();
    }

    public void onBindView(int position) {

    }

    public abstract void initItemView();

    /**
     * Looks a view up once and then serves it from the cache; a null result is cached but looked
     * up again on the next call, and a wrong T fails with ClassCastException at the caller.
     */
    public final <T extends View> T getView(int viewId) {
      View view = mViewIdCache.get(viewId);
      if (view == null) {
        view = itemView.findViewById(viewId);
        mViewIdCache.append(viewId, view);
      }
      return (T) view;
    }
  }
}
