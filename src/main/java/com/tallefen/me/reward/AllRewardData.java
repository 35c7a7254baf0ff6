/*
 * Groups three reward modules: a daily ContinuousItem, a titled list of RewardItem tasks and a
 * titled list of BannerItem entries.
 */
package com.tallefen.me.reward;

import com.tallefen.me.reward.wall.RewardItem;
import com.tallefen.model.continuous.ContinuousItem;
import com.tallefen.reward.banner.BannerItem;

import java.io.Serializable;
import java.util.List;

public class AllRewardData implements Serializable {

    public ContinuousItem daily_module;
    public RewardModule reward_module;
    public BannerModule banner_module;

    /**
     * RewardModule and BannerModule have the same shape, a title plus a tasks list, and differ
     * only in element type.
     */
    public static class RewardModule implements Serializable{
        public String title ;
        public List<RewardItem> tasks;
    }

    public static class BannerModule implements Serializable{
        public String title ;
        public List<BannerItem> tasks;
    }

}
