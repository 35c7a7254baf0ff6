package com.brivatix.ads;

/**
 * 广告形式；"Mads" + 形式名 组成加载类的查找键。
 */
public enum AdFormat {
    BANNER,
    INTERSTITIAL,
    REWARDED_AD,
    REWARDED_INTERSTITIAL,
    NATIVE,
    MULTI_NATIVE,
    SPLASH
}
