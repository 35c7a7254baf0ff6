package com.game.aggregation.carousel.score.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.game.aggregation.carousel.databinding.NewUserRewardDialogBinding;
import com.google.gson.Gson;
import com.tallefen.reward.newuser.NewUserRewardRsp;
import com.tallefen.ui.BaseDialogFragment;

import java.util.Locale;

/**
 * The new user's reward popup of the Rewards wall: the reward of the "data" argument (a
 * NewUserRewardRsp in JSON) in coins and in money (coins / rate); the button confirms, the cross cancels.
 */
public class NewUserRewardDialog extends BaseDialogFragment {
    private NewUserRewardDialogBinding mBinding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = NewUserRewardDialogBinding.inflate(inflater, container, false);
        NewUserRewardRsp rsp = new Gson().fromJson(requireArguments().getString("data"), NewUserRewardRsp.class);
        mBinding.content1.setText(rsp.pre_text);
        mBinding.content3.setText(String.valueOf(rsp.new_user_reward));
        mBinding.content4.setText(rsp.post_text);
        mBinding.rpContent.setText((rsp.currency_pre == null ? "" : rsp.currency_pre) + String.format(Locale.US, "%.2f", rsp.new_user_reward / (double) rsp.rate));
        mBinding.switchDesc.setText(rsp.auto_coin_text);
        mBinding.btn.setOnClickListener(v -> onOk());
        mBinding.cancel.setOnClickListener(v -> onCloseClicked(this, v));
        return mBinding.getRoot();
    }

    public static void onCloseClicked(NewUserRewardDialog dialog, View v) {
        dialog.onCancel();
    }
}
