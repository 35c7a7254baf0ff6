package com.cyterex.defaultImpl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyterex.BaseFragment;
import com.cyterex.R;
import com.cyterex.SocialShare;
import com.cyterex.defaultImpl.view.DefaultShareEntryAdapter;
import com.cyterex.defaultImpl.viewmodel.ShareTabViewModel;

import callback.ItemListener;

import k1.ShareAction;
import k1.ShareItem;

/**
 * A tab of the default share sheet: the channels to share a file (share_type 1) or a link (share_type 2) with,
 * plus "copy link" for a link. The picked channel is sent the file or text, then the listener is told the pick.
 */
public class DefaultShareTabFragment extends BaseFragment {

    private ShareTabViewModel mViewModel;
    private DefaultShareEntryAdapter mAdapter;
    private ItemListener<Object> mListener;
    // the dialog's "support third" flag (SocialShare.share); the tab shares through the picked channel either way
    private boolean shareWithChannel;

    private final ItemListener<ShareItem> entryListener = new ItemListener<ShareItem>() {
        @Override
        public void onResult(ShareItem item) {
            if (item instanceof ShareAction) {
                SocialShare.INSTANCE.copyLink(getContext(), mViewModel.getShareText());
            } else {
                Integer type = mViewModel.getType().getValue();
                if (type != null && type == 1) {
                    SocialShare.INSTANCE.shareFile(getContext(), item, mViewModel.getShareFilePath());
                } else {
                    SocialShare.INSTANCE.shareString(getContext(), item, mViewModel.getShareText());
                }
            }
            if (mListener != null) {
                mListener.onResult(item);
            }
        }
    };

    public void setShareWithChannel(boolean shareWithChannel) {
        this.shareWithChannel = shareWithChannel;
    }

    public void setListener(ItemListener<Object> listener) {
        mListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.b_share_tab_fragment_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView content = view.findViewById(R.id.recycler_view);
        content.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mAdapter = new DefaultShareEntryAdapter(entryListener);
        content.setAdapter(mAdapter);

        mViewModel = new ViewModelProvider(this).get(ShareTabViewModel.class);
        mViewModel.getData().observe(getViewLifecycleOwner(), items -> {
            mAdapter.setItems(items);
            mAdapter.notifyDataSetChanged();
        });
        mViewModel.setData(getArguments());
        mViewModel.loadItems();
    }

    @Override
    public String getPage() {
        return "DefaultShareTabFragment";
    }
}
