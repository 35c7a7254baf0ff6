/*
 * Fragment that starts activities for a result and hands each result to the callback registered
 * under its request code, which is stored before launch and removed on delivery.
 */
package com.melrora.router.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import routing.ResultCallback;

public class RouterFragmentV4 extends Fragment {

    // 保持回调结果
    private SparseArray<ResultCallback> mCallbacks = new SparseArray<>();

    public static RouterFragmentV4 newInstance() {
        return new RouterFragmentV4();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The entry is removed before the callback runs, so a later result with the same code does
        // not reach it; unknown codes are ignored.
        ResultCallback callback = mCallbacks.get(requestCode);
        mCallbacks.remove(requestCode);
        if (callback != null) {
            callback.onActivityResult(resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance keeps the callback map across configuration changes.
        setRetainInstance(true);
    }

    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options, ResultCallback callback) {
        // Reusing a request code replaces the earlier callback.
        mCallbacks.put(requestCode, callback);
        try {
            startActivityForResult(intent, requestCode, options);
        } catch (Exception e) {
            if (callback != null) {
                e.getMessage();
            }
        }
    }
}
