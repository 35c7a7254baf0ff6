/*
 * Developer settings screen that lets the user pick the server environment, toggle a logging
 * switch, and fetch or refresh the Firebase Installations auth token, all persisted through
 * DeviceInfo key-value storage. initView looks up the views, and initData, which the base class
 * calls right after it, wires the listeners and sets the initial states. The radio group writes
 * setting_build_type, while the button checked on opening comes from ServerUrlConfig.buildType.
 * Token results are stored under smart_fb_token, and since both page identifiers are null, the
 * page events sent by the base class carry neither page field.
 */
package com.game.aggregation.carousel.business.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.smart.makemoney.net.HttpUrlConfiguration;
import com.game.aggregation.carousel.R;
import com.game.aggregation.carousel.base.CarouselBaseActivity;
import com.game.aggregation.carousel.databinding.ActivityBackDoorBinding;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.InstallationTokenResult;

import app.mads.banner.DeviceInfo;

import app.net.client.ServerUrlConfig;

public class BackDoorActivity extends CarouselBaseActivity<ActivityBackDoorBinding> {
    private RadioGroup evrg;
    private RadioButton evTest,evPre,evProd;
    private TextView mTvLogSwitch,mTvForce;

    /**
     * Maps the stored smart_log_switch flag, false by default, to the label shown on the toggle.
     */
    private String getLogTxt() {
        String logTxt = "";
        if (DeviceInfo.getBoolean("smart_log_switch", false)) {
            logTxt = "log is open";
        } else {
            logTxt = "log is close";
        }
        return logTxt;
    }
    @Override
    public void initData() {
        // Registered before the setChecked calls below, so that programmatic check can also
        // trigger it and write the current environment back.
        evrg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Maps the three button ids to the stored strings debug, pre and release; any
                // other id writes nothing.
                if (i == R.id.ev_test) {
                    DeviceInfo.putString("setting_build_type", "debug");
                } else if (i == R.id.ev_pre) {
                    DeviceInfo.putString("setting_build_type", "pre");
                } else if (i == R.id.ev_prod) {
                    DeviceInfo.putString("setting_build_type", "release");
                }
            }
        });
        // Shows the environment currently in effect; if buildType matches none of the three
        // constants, no button is checked.
        if (ServerUrlConfig.buildType == HttpUrlConfiguration.DEBUG) {
            evTest.setChecked(true);
        } else if (ServerUrlConfig.buildType == HttpUrlConfiguration.PRE) {
            evPre.setChecked(true);
        } else if (ServerUrlConfig.buildType == HttpUrlConfiguration.RELEASE) {
            evProd.setChecked(true);
        }
        mTvLogSwitch.setText(getLogTxt());
        // Each tap reads the flag, stores its negation and refreshes the label from storage.
        mTvLogSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean logSwitch = DeviceInfo.getBoolean("smart_log_switch", false);
                DeviceInfo.putBoolean("smart_log_switch",!logSwitch);
                mTvLogSwitch.setText(getLogTxt());
            }
        });
        // An empty default means a missing token selects the forced-refresh branch.
        String fireBaseToken = DeviceInfo.getString("smart_fb_token", "");
        if (TextUtils.isEmpty(fireBaseToken)) {
            // With no stored token, forceRefresh true asks Firebase for a fresh token instead of a
            // cached one.
            FirebaseInstallations.getInstance().getToken( true )
                    .addOnCompleteListener(new OnCompleteListener<InstallationTokenResult>() {
                        @Override
                        public void onComplete(@NonNull Task<InstallationTokenResult> task) {
                            // Only a successful task with a result overwrites smart_fb_token; a
                            // failure keeps the stored value and only logs.
                            if (task.isSuccessful() && task.getResult() != null ) {
                                Log.d("Installations", "Installation auth token1 received");
                                DeviceInfo.putString("smart_fb_token", task.getResult().getToken());
                            } else {
                                Log.e("Installations", "Unable to get Installation auth token1");
                            }
                        }
                    });
        } else {
            // A token is already stored, so a cached token is accepted, and whatever comes back
            // still overwrites storage.
            FirebaseInstallations.getInstance().getToken( false )
                    .addOnCompleteListener(new OnCompleteListener<InstallationTokenResult>() {
                        @Override
                        public void onComplete(@NonNull Task<InstallationTokenResult> task) {
                            if (task.isSuccessful() && task.getResult() != null ) {
                                Log.d("Installations", "Installation auth token2 received");
                                DeviceInfo.putString("smart_fb_token", task.getResult().getToken());
                            } else {
                                Log.e("Installations", "Unable to get Installation auth token2");
                            }
                        }
                    });
        }
        // Forces a token refresh on demand, whatever is stored.
        mTvForce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FirebaseInstallations.getInstance().getToken( true )
                        .addOnCompleteListener(new OnCompleteListener<InstallationTokenResult>() {
                            @Override
                            public void onComplete(@NonNull Task<InstallationTokenResult> task) {
                                if (task.isSuccessful() && task.getResult() != null ) {
                                    Log.d("Installations", "Installation auth token3 received");
                                    DeviceInfo.putString("smart_fb_token", task.getResult().getToken());
                                } else {
                                    Log.e("Installations", "Unable to get Installation auth token3");
                                }
                            }
                        });
            }
        });
    }

    /**
     * Returning null makes the base class log and omit pve_cur from its page events; pve_pre below
     * behaves the same way.
     */
    @Override
    public String getPveCur() {
        return null;
    }

    @Override
    public String getPvePre() {
        return null;
    }

    /**
     * Must run before initData, which dereferences these fields; the base onCreate calls the two
     * in that order.
     */
    @Override
    public void initView() {
        evrg = findViewById(R.id.evrg);
        evTest = findViewById(R.id.ev_test);
        evPre = findViewById(R.id.ev_pre);
        evProd = findViewById(R.id.ev_prod);
        mTvLogSwitch = findViewById(R.id.tv_log_switch);
        mTvForce = findViewById(R.id.tv_force_token_update);
    }
}
