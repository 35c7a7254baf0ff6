package com.melrora.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import logging.Logger;

import task.TaskExecutor;

/**
 * A page that loads its data off the main thread: first the local copy, then the network one, each
 * handed to {@link #processData} on the main thread.
 */
public abstract class BaseRequestFragment extends Fragment {

    public abstract int getContentViewLayout();

    public abstract String getLoadingText();

    public abstract Object loadLocal() throws Exception;

    public abstract Object loadNet(String path) throws Exception;

    public abstract Object processData(boolean isDataFromNet, boolean isFirstLoadData, Object dataRes);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layout = getContentViewLayout();
        return layout == 0 ? null : inflater.inflate(layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadData(null);
    }

    /** Loads the local data, then the data at the network path. */
    public void loadData(final String path) {
        TaskExecutor.execute(() -> {
            Object local = null;
            try {
                local = loadLocal();
                deliver(false, true, local);
            } catch (Exception e) {
                Logger.warn("BaseRequestFragment", e);
            }
            try {
                deliver(true, local == null, loadNet(path));
            } catch (Exception e) {
                Logger.warn("BaseRequestFragment", e);
            }
        });
    }

    private void deliver(final boolean fromNet, final boolean first, final Object data) {
        TaskExecutor.post(() -> {
            if (isAdded()) {
                processData(fromNet, first, data);
            }
        });
    }
}
