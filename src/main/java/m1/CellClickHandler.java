package m1;

import android.view.View;

import com.cyterex.view.CellAdapter;

import l1.CellItem;

/**
 * Passes a click on a share cell to the binder's listener.
 */
public class CellClickHandler implements View.OnClickListener {
    public final CellAdapter.CellBinder binder;
    public final CellItem item;
    public final CellAdapter.CellViewHolder holder;

    public CellClickHandler(CellAdapter.CellBinder binder, CellItem item, CellAdapter.CellViewHolder holder) {
        this.binder = binder;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        binder.listener.onItemClick(item, holder.getAdapterPosition());
    }
}
