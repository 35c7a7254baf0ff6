package j1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyterex.R;

import callback.ItemListener;

import k1.ShareItem;

import me.drakeet.multitype.ItemViewBinder;

/**
 * A channel of the default share sheet (icon and name); a tap hands the channel to the listener.
 */
public class ShareEntryBinder extends ItemViewBinder<ShareItem, ShareEntryBinder.ViewHolder> {

    private final ItemListener<ShareItem> listener;

    public ShareEntryBinder(ItemListener<ShareItem> listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.b_share_cell_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final ShareItem item) {
        holder.icon.setImageDrawable(item.icon);
        holder.name.setText(item.title);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onResult(item);
                }
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.name);
        }
    }
}
