/*
 * Collects a phone number and a dialing code, then requests a verification code before opening
 * VerifyCodeFragment. Typed text flows through the text watcher into EnterNumViewModel. That view
 * model's country-code and confirm-code LiveData drive the label and the navigation. The code is
 * picked in CountryCodesActivity through a result launcher registered in onAttach. clickBtn sends
 * a new request unless the same number was requested within the last minute. The fragment reports
 * page-in and page-out stats events, and adds then removes its callback in the shared
 * CountdownHelper list.
 */
package com.tallefen.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import click.ImageResHelper;

import com.tallefen.R;
import com.tallefen.country.CountryCodeItem;
import com.tallefen.me.viewmodel.EnterNumViewModel;
import com.tallefen.widget.BaseTitleBar;
import com.tallefen.widget.ConfirmDialogFragment;

import f1.CountdownHelper;
import f1.InputMethodUtil;

import toast.Toaster;

import app.util2.NetworkHelper;

import java.util.HashMap;

import tracking.StatsEvent;

import ad.sdk.support.AppContext;

import logging.Logger;

import result.ConfirmCodeResult;

/**
 * Input phone number fragment.
 */
public class EnterNumFragment extends BaseFragment {

    /**
     * One minute in milliseconds (60000); clickBtn uses it as the window for reusing the last
     * request.
     */
    private static final long ONE_MINUTE_TIME = 60 * 1000;
    private TextView mBtn;
    private TextView mCountryCodeView;
    private EditText mPhoneEditView;
    private View mClearInputBtn;
    private EnterNumViewModel mViewModel;
    /**
     * When the shared countdown finishes, this callback enables the continue button again, and its
     * onTick does nothing. It is added to the list in onViewCreated and removed in onDestroyView.
     */
    private final CountdownHelper.CountdownCallback mCountDownCallback = new CountdownHelper.CountdownCallback() {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinished() {
            mBtn.setEnabled(true);
        }
    };
    /**
     * The number sent in the last request; clickBtn compares against it, and a failed request
     * resets it to "".
     */
    private String mLastRequestPhoneNumber = "";
    private final TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Text over 14 characters returns early, so the button, the clear icon and the view
            // model keep their previous state.
            if (editable.toString().length() > 14) {
                return;
            }
            // A valid number has 9 to 14 characters: 8 gives false, while 9 and 14 give true.
            boolean phoneNumberValid = 8 < (editable.length()) && (editable.length()) <= 14;
            mBtn.setEnabled(phoneNumberValid);
            mClearInputBtn.setVisibility(editable.length() <= 0? View.GONE : View.VISIBLE);
            mViewModel.setPhoneNum(editable.toString().toLowerCase());
            // The input report flag is set once, on the first edit; onDestroyView clears it.
            if (!mViewModel.hasReportInput()) {
                mViewModel.setReportStats(true);
            }
        }
    };

    private ActivityResultLauncher<Intent> mActivityResultLauncher;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registering here in onAttach meets the rule that registerForActivityResult is called
        // before the fragment is created.
        initActivityResultLauncher();
    }

    @Override
    public boolean onBackPressed() {
        showExitConfirmDialog();
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.enter_num_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViewModel must follow initView, because its observers write to the views found
        // there.
        initView(view);
        initViewModel();
        initDefData();
        CountdownHelper.callbacks.add(mCountDownCallback);
        collectPageIn();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the callback stops the shared list from holding this fragment after its view is
        // gone.
        CountdownHelper.callbacks.remove(mCountDownCallback);
        mViewModel.setReportStats(false);
        collectPageOut();
    }

    @Override
    public String getPage() {
        return EnterNumFragment.class.getSimpleName();
    }

    // report entering this page
    private void collectPageIn() {
        // A null AppContext.context is only logged; the event is still built and sent with it.
        Context context = AppContext.context;
        HashMap map = new HashMap<>();
        if (context == null) {
            Logger.log("PlayItStatusHelper", "iContext is null");
        }
        map.put("pve_cur", getClass().getSimpleName());
        new StatsEvent(context, "in_page", map, null).send();
    }

    // report leaving this page
    private void collectPageOut() {
        Context context = AppContext.context;
        HashMap map = new HashMap<>();
        if (context == null) {
            Logger.log("PlayItStatusHelper", "iContext is null");
        }
        map.put("pve_cur", getClass().getSimpleName());
        new StatsEvent(context, "out_page", map, null).send();
    }

    private void initDefData() {
        mViewModel.initDefCountryCode();
    }

    private void initView(View view) {
        BaseTitleBar titleBar = view.findViewById(R.id.title_bar);
        BaseTitleBar.BarConfig config = new BaseTitleBar.BarConfig();
        config.leftVisible = true;
        config.rightVisible  =true;
        config.leftVisible = true;
        // The left title button opens the exit confirmation.
        config.leftClickListener = this::handleExitClick;
        config.rightVisible = true;
        config.rightText = getString(R.string.common_operate_login);
        titleBar.setConfig(config);
        mPhoneEditView = view.findViewById(R.id.phone_num_edit);
        mPhoneEditView.addTextChangedListener(mTextWatcher);
        mCountryCodeView = view.findViewById(R.id.country_code_input);
        mCountryCodeView.setOnClickListener(this::handleCountrySelectClick);
        mBtn = view.findViewById(R.id.continue_btn);
        // The button stays disabled until the watcher sees a valid length.
        mBtn.setEnabled(false);
        mBtn.setOnClickListener(this::clickBtn);
        mClearInputBtn = view.findViewById(R.id.clear_btn);
        mClearInputBtn.setOnClickListener(this::handleClearClick);
    }

    private void initViewModel() {
        // The view model is scoped to this fragment.
        mViewModel = new ViewModelProvider(this).get(EnterNumViewModel.class);
        mViewModel.getCountryCode().observe(
                getViewLifecycleOwner(), this::updateViewAfterCountryChanged
        );
        mViewModel.getConfirmCodeResult().observe(
                getViewLifecycleOwner(), this::updateViewAfterGetVerifyCodeRequest
        );
    }

    private void initActivityResultLauncher() {
        mActivityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                res -> {
                    int resultCode = res.getResultCode();
                    Intent data = res.getData();
                    // The code is applied only for RESULT_OK with data and a non-null item. Its
                    // mCode, for example "+33", goes to the view model, whose observer then
                    // updates the label.
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        CountryCodeItem codeItem = (CountryCodeItem) data.getSerializableExtra("countryCodeItem");
                        if (codeItem != null) {
                            String countryCode = codeItem.mCode;
                            mViewModel.setCountryCode(countryCode);
                        }
                    }
                }
        );
    }

    public static void onBackClicked(EnterNumFragment fragment, View view) {
        fragment.handleExitClick(view);
    }

    public static void onCountrySelectClicked(EnterNumFragment fragment, View view) {
        fragment.handleCountrySelectClick(view);
    }

    public static void onContinueClicked(EnterNumFragment fragment, View view) {
        fragment.clickBtn(view);
    }

    private void handleCountrySelectClick(View view) {
        startCountrySelectPage();
    }

    private void handleClearClick(View view) {
        mPhoneEditView.setText("");
    }

    private void handleExitClick(View view) {
        showExitConfirmDialog();
    }

    private void clickBtn(View view) {
        // A tap that ImageResHelper.isFastClick rejects within its 2000 ms window shows a toast
        // and stops here.
        if (ImageResHelper.isFastClick(view, 2000L)) {
            Toaster.show(getString(R.string.common_content_click_frequenty), Toast.LENGTH_LONG);
            return;
        }
        if (!NetworkHelper.isConnected(getContext())) {
            Toaster.show(getString(R.string.common_content_no_net_work), Toast.LENGTH_LONG);
            return;
        }
        // 60s 内连续点击同一个手机号时，跳转下一步
        if (System.currentTimeMillis() - CommonActivity.mLastRequestSmsTime < ONE_MINUTE_TIME
                && mLastRequestPhoneNumber.equals(mPhoneEditView.getText().toString())) {
            // For example, after a request at time t for a number, tapping again with the same
            // number at t+30s goes straight to the verify page. Tapping at t+61s, or with a
            // different number, sends a new request.
            startVerifyCodePage();
        } else {
            // The request time is stored statically on CommonActivity and is stamped before the
            // request is sent.
            CommonActivity.mLastRequestSmsTime = System.currentTimeMillis();
            mLastRequestPhoneNumber = mPhoneEditView.getText().toString();
            mViewModel.getVerifyCode();
        }
    }

    private void focusPhoneInput() {
        InputMethodUtil.showKeyboard(getContext(), mPhoneEditView);
    }

    private void showExitConfirmDialog() {
        ConfirmDialogFragment dialog = new ConfirmDialogFragment();
        // Confirm uses the "stay" label and only closes the dialog; cancel uses the "back" label
        // and finishes the activity.
        dialog.setOnConfirmListener(new BaseDialogFragment.ConfirmListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
                getActivity().finish();
            }
        });

        Bundle bundle = new Bundle();
        bundle.putString("msg", getString(R.string.login_phone_leave_confirm_content));
        bundle.putString("ok_button", getString(R.string.common_operate_stay_caps));
        bundle.putString("cancel_button", getString(R.string.common_operate_back_caps));
        dialog.setArguments(bundle);
        dialog.show(getActivity().getSupportFragmentManager(), "confirm_dialog  ");
    }

    private void startCountrySelectPage() {
        // check if enable
        if (!mViewModel.selectCountryCodeEnable()) return;
        // Opens the picker with "Login" as its portal extra.
        Intent intent = CountryCodesActivity.getStartIntent(getActivity(), "Login");
        mActivityResultLauncher.launch(intent);
    }

    private void startVerifyCodePage() {
        VerifyCodeFragment fragment = new VerifyCodeFragment();
        Bundle bundle = new Bundle();
        // Passes the current code and number from the view model to the verify page.
        bundle.putString("country_code", mViewModel.getCountryCode().getValue());
        bundle.putString("phone_num", mViewModel.getPhoneNum().getValue());
        // 传递验证码的位数
        if (mViewModel.getGetConfirmCodeResult().getValue() != null) {
            // The code length is passed only when a confirm-code result exists.
            bundle.putInt("verify_code_length", mViewModel.getGetConfirmCodeResult().getValue().codeLength);
        }
        fragment.setArguments(bundle);
        CommonActivity.startActivity(getContext(), fragment);
    }

    private void updateViewAfterCountryChanged(String countryCode) {
        try {
            // Any exception while updating the views is caught and printed.
            mCountryCodeView.setText(countryCode);
            mPhoneEditView.requestFocus();
            mPhoneEditView.setSelection(mPhoneEditView.getText().length());
            // The keyboard opens 300 ms after the field takes focus and the cursor moves to the
            // end.
            mPhoneEditView.postDelayed(() -> {
                focusPhoneInput();
            }, 300);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateViewAfterGetVerifyCodeRequest(ConfirmCodeResult result) {
        // On success, opens the verify page and starts the shared CountdownHelper.timer if there
        // is one.
        if (result.success) {
            startVerifyCodePage();
            CountDownTimer timer = CountdownHelper.timer;
            if (timer != null) {
                timer.start();
            }
        } else {
            // On failure, clears the stored number so the next tap sends a new request, enables
            // the button and restores its label.
            mLastRequestPhoneNumber = "";
            mBtn.setEnabled(true);
            mBtn.setText(AppContext.context.getString(R.string.common_operate_continue_caps));
            Toaster.show("Failed to get verification code", Toast.LENGTH_LONG);
        }
    }

}
