package com.tallefen.country;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tallefen.databinding.AccountCountryCodeViewItemBinding;
import com.tallefen.databinding.AccountCountryLocationHeaderViewBinding;
import com.tallefen.databinding.AccountCountryLocationSearchViewBinding;
import com.tallefen.ui.CountryCodesActivity;

import java.util.List;

/**
 * Rows of the country-code picker: the search row, the current-location header and the code rows.
 */
public class CountryCodesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<CountryCodeItem> items;
    private OnCodeSelectedListener listener;

    /** Told which code the user picked. */
    public interface OnCodeSelectedListener {
        default void onCodeSelected(CountryCodeItem item) {
        }
    }

    public CountryCodesAdapter(Context context, List<CountryCodeItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setSelectedCodeListener(OnCodeSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).mViewType;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == 1) {
            return new Holder(AccountCountryLocationSearchViewBinding.inflate(inflater, parent, false).getRoot());
        }
        if (viewType == 2) {
            return new Holder(AccountCountryLocationHeaderViewBinding.inflate(inflater, parent, false).getRoot());
        }
        return new Holder(AccountCountryCodeViewItemBinding.inflate(inflater, parent, false).getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CountryCodeItem item = items.get(position);
        if (item.mViewType == 1) {
            AccountCountryLocationSearchViewBinding.bind(holder.itemView).countryCodeSearchBtn
                    .setOnClickListener(v -> ((CountryCodesActivity) context).showSearchMode());
            return;
        }
        if (item.mViewType == 2) {
            AccountCountryLocationHeaderViewBinding binding = AccountCountryLocationHeaderViewBinding.bind(holder.itemView);
            binding.countryName.setText(item.mDisplayCountry + " " + item.mCode);
        } else {
            AccountCountryCodeViewItemBinding binding = AccountCountryCodeViewItemBinding.bind(holder.itemView);
            binding.title.setText(item.mDisplayCountry);
            binding.code.setText(item.mCode);
        }
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCodeSelected(item);
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(android.view.View itemView) {
            super(itemView);
        }
    }
}
