package com.melrora.siplayer.player.preload.bean;

import java.io.Serializable;

import ve.b_2;

public class PreloadConfig implements Serializable {

    /**
     * 4M 文件上限
     */
    private static final long MAX_CACHE_LEN = 1024L * 1024L * 4;

    @b_2("enable")
    public boolean enable;

    @b_2("offset")
    public long offset;

    @b_2("base_offset")
    public long baseOffset;

    @b_2("length")
    public long length;

    @b_2("duration")
    public long duration;

    @b_2("provider")
    public String provider;

    public String portal = "";
    public String pageTag = "";

    public PreloadConfig clone(String portal, String pageTag) {
        PreloadConfig preloadConfig = new PreloadConfig();
        preloadConfig.provider = this.provider;
        preloadConfig.enable = enable;
        preloadConfig.duration = duration;
        preloadConfig.length = length;
        preloadConfig.offset = offset;
        preloadConfig.baseOffset = baseOffset;
        preloadConfig.portal = portal;
        preloadConfig.pageTag = pageTag;
        return preloadConfig;
    }

    public PreloadConfig clone(long duration, long length, String portal, String pageTag) {
        PreloadConfig preloadConfig = new PreloadConfig();
        preloadConfig.provider = this.provider;
        preloadConfig.enable = enable;
        preloadConfig.offset = offset;
        preloadConfig.baseOffset = baseOffset;
        preloadConfig.duration = duration;
        preloadConfig.length = length;
        preloadConfig.portal = portal;
        preloadConfig.pageTag = pageTag;
        return preloadConfig;
    }

    public long getDurationMs() {
        return duration;
    }

    public long getLength(long videoLen) {
        if (videoLen > 0) {
            return Math.min(videoLen, MAX_CACHE_LEN);
        }
        return length + baseOffset;
    }
}
