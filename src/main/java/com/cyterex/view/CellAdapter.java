/*
 * Shows CellItem rows, each with an icon and a title, in a multi-type RecyclerView adapter.
 * setListener registers the CellBinder for CellItem and has to run before rows are bound. setData
 * replaces the items and redraws the whole list. The binder inflates each row from a layout and
 * attaches a click handler built from itself, the item and the holder.
 */
package com.cyterex.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyterex.R;

import java.util.List;

import share.CellClickListener;

import l1.CellItem;

import m1.CellClickHandler;

import me.drakeet.multitype.MultiTypeAdapter;

import me.drakeet.multitype.ItemViewBinder;

public class CellAdapter extends MultiTypeAdapter {

    public CellAdapter() {
    }

    public void setData(List<CellItem> data) {
        setItems(data);
        // Redraws every row instead of working out item-level changes.
        notifyDataSetChanged();
    }

    public void setListener(CellClickListener listener) {
        // Without this registration the adapter has no binder for CellItem rows.
        register(CellItem.class, new CellBinder(listener));
    }

    public static class CellBinder extends ItemViewBinder<CellItem, CellViewHolder> {

        public final CellClickListener listener;

        public CellBinder(CellClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onBindViewHolder(@NonNull CellViewHolder holder,@NonNull CellItem item) {
            holder.onBind(item);
            // The click handler is rebuilt on every bind so that it refers to the item this
            // recycled holder now shows.
            holder.itemView.setOnClickListener(new CellClickHandler(this, item, holder));
        }

        @Override
        @NonNull
        public CellViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                @NonNull ViewGroup parent) {
            View root = inflater.inflate(R.layout.b_share_cell_item_layout, parent, false);
            return new CellViewHolder(root);
        }

    }

    public static class CellViewHolder extends RecyclerView.ViewHolder {

        public static final int VIEW_TYPE = 0;

        public ImageView icon;

        public TextView name;

        public CellViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.name);
        }

        public void onBind(CellItem item) {
            // A null item leaves the recycled views showing whatever they held before.
            if (item != null) {
                icon.setImageDrawable(item.icon);
                name.setText(item.title);
            }
        }

    }

}
