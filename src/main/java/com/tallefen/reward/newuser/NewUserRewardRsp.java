/*
 * Carries new-user reward texts and amounts, with the display fields fixed at construction and
 * only auto_coin_jump_url and id left assignable. Code outside the class cannot call the
 * constructor, so getDefaultInstance gives it a neutral placeholder.
 */
package com.tallefen.reward.newuser;

import java.io.Serializable;

public class NewUserRewardRsp implements Serializable {

    public final String pre_text;
    public final int new_user_reward;
    /**
     * The default instance sets rate to 1, while new_user_reward is 0.
     */
    public final int rate;
    public final String currency_pre;
    public final String post_text;
    public final String auto_coin_text;
    public String auto_coin_jump_url;
    public int id;

    private NewUserRewardRsp(String preText, int reward, int rate, String currencyPre, String postText, String autoCoinText) {
        this.pre_text = preText;
        this.new_user_reward = reward;
        this.rate = rate;
        this.currency_pre = currencyPre;
        this.post_text = postText;
        this.auto_coin_text = autoCoinText;
    }

    public static NewUserRewardRsp getDefaultInstance() {
        // Every text is empty, the reward is 0 and rate is 1; auto_coin_jump_url stays null and id
        // stays 0.
        return new NewUserRewardRsp("", 0, 1, "", "", "");
    }

    @Override
    public String toString() {
        // id is not part of this string.
        return "NewUserRewardRsp{pre_text='" + pre_text + '\''
                + ", new_user_reward=" + new_user_reward
                + ", rate=" + rate
                + ", currency_pre='" + currency_pre + '\''
                + ", post_text='" + post_text + '\''
                + ", auto_coin_text='" + auto_coin_text + '\''
                + ", auto_coin_jump_url='" + auto_coin_jump_url + '\''
                + '}';
    }
}
