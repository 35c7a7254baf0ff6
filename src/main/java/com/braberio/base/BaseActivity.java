/*
 * Base activity that hides the support action bar if asked, colours the navigation bar
 * black_bg_color on creation and offers toast helpers. showToast posts a DbTask through
 * runOnUiThread, while showToastInUi calls Toast directly on the caller's thread.
 */
package com.braberio.base;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.braberio.R;

import data.ad.DbTask;

public class BaseActivity extends AppCompatActivity {

    private boolean isHideTitleBar = false;

    private void showToastOnUi(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    private void setNavigationBar(){
        getWindow().setNavigationBarColor(getResources().getColor(R.color.black_bg_color));

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The flag is read only here, so setHideTitleBar takes effect only if it runs first, for
        // example in a subclass's onCreate ahead of its super call.
        if (isHideTitleBar && getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        super.onCreate(savedInstanceState);
        setNavigationBar();


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    public void setHideTitleBar(boolean state) {
        isHideTitleBar = state;
    }

    public void showToast(String text) {
        runOnUiThread(new DbTask(this,text,2));
    }

    public void toastResultInUi(String text) {
        if (!isDestroyed()) {
            showToast(text);
        } else {
            showToast(text);
        }
    }

    /**
     * Reaches the private helper, which builds the Toast without switching threads.
     */
    public static void showToastInUi(BaseActivity activity,String text) {
        activity.showToastOnUi(text);
    }

}
