package com.tallefen.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.tallefen.databinding.VerifyCodeFragmentBinding;
import com.tallefen.me.viewmodel.VerifyCodeViewModel;
import com.tallefen.widget.BaseTitleBar;

import f1.CountdownHelper;

/**
 * Second step of the phone login: shows the number the SMS went to, takes the code and logs in;
 * the code may be sent again once the one-minute wait is over.
 */
public class VerifyCodeFragment extends BaseFragment {
    private VerifyCodeFragmentBinding mBinding;
    private VerifyCodeViewModel mViewModel;

    private final CountdownHelper.CountdownCallback mCountDownCallback = new CountdownHelper.CountdownCallback() {
        @Override
        public void onTick(long millisUntilFinished) {
            mBinding.countDownSms.setVisibility(View.VISIBLE);
            mBinding.countDownSms.setText((millisUntilFinished / 1000) + "s");
            mBinding.resendSmd.setEnabled(false);
        }

        @Override
        public void onFinished() {
            mBinding.countDownSms.setVisibility(View.GONE);
            mBinding.resendSmd.setEnabled(true);
        }
    };

    public static void onBackClicked(VerifyCodeFragment fragment, View view) {
        fragment.getActivity().finish();
    }

    public static void onResendClicked(VerifyCodeFragment fragment, View view) {
        fragment.mViewModel.getVerifyCode();
        CommonActivity.mLastRequestSmsTime = System.currentTimeMillis();
        CountdownHelper.timer.start();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = VerifyCodeFragmentBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewModel = new ViewModelProvider(this).get(VerifyCodeViewModel.class);
        mViewModel.initData(getArguments());

        BaseTitleBar.BarConfig config = new BaseTitleBar.BarConfig();
        config.leftVisible = true;
        config.leftClickListener = v -> onBackClicked(this, v);
        mBinding.titleBar.setConfig(config);

        mBinding.tvSendNumber.setText(mViewModel.getCodeAndNum().getValue().first + " "
                + mViewModel.getCodeAndNum().getValue().second);
        mBinding.verifyCodeEditView.setCodeLength(mViewModel.getVerifyCodeLength().getValue());
        mBinding.verifyCodeEditView.setOnCodeCompleteListener(code -> mViewModel.login(code));
        mBinding.resendSmd.setOnClickListener(v -> onResendClicked(this, v));
        mViewModel.getLoginResult().observe(getViewLifecycleOwner(), result -> mBinding.verifyCodeEditView.setText(""));
        CountdownHelper.callbacks.add(mCountDownCallback);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        CountdownHelper.callbacks.remove(mCountDownCallback);
    }

    @Override
    public String getPage() {
        return VerifyCodeFragment.class.getSimpleName();
    }
}
