/*
 * Ad placement ids and one config key name, held as string constants; the inline comments name the
 * screen each id serves.
 */
package com.braberio.ad.dsp;

/**
    广告位 id定义
 */
public class DspConst {
    /**
     * A setting key name, not an ad placement id like the other constants.
     */
    public static final String CLOUD_DSP_VERSION = "cloud_dsp_version_switch";

    public static final String DSP_AD_SPLASH = "SN8evZ0a-DdLI8ojO"; // 开屏

    public static final String DSP_AD_ID_HOME_DIALOG = "dDillHj0-jUGhIu6S"; // 首页插屏

    public static final String DSP_AD_ID_GAME_FEED = "F5zpOjdA-jUGhIu6S";  //游戏模块-原生feed

    //游戏对战页面原生广告,横，竖版
    public static final String AD_GAME_NATIVE_VERTICAL_ID = "b9MNvq1u-jUGhIu6S";
    public static final String AD_GAME_NATIVE_HORIZONTAL_ID = "1QgY2yNb-jUGhIu6S";

}
