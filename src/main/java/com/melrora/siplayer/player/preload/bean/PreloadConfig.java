/*
 * Holds preload settings that Gson reads from JSON (enable flag, offsets, length, duration,
 * provider), plus portal and pageTag, which have no JSON mapping and default to empty strings. The
 * clone overloads build copies tagged for a caller, and getLength decides how many bytes to cache.
 */
package com.melrora.siplayer.player.preload.bean;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class PreloadConfig implements Serializable {

    /**
     * 4M 文件上限
     */
    private static final long MAX_CACHE_LEN = 1024L * 1024L * 4;

    @SerializedName("enable")
    public boolean enable;

    @SerializedName("offset")
    public long offset;

    @SerializedName("base_offset")
    public long baseOffset;

    @SerializedName("length")
    public long length;

    @SerializedName("duration")
    public long duration;

    @SerializedName("provider")
    public String provider;

    public String portal = "";
    public String pageTag = "";

    /**
     * Copies every JSON-mapped field and replaces only portal and pageTag with the arguments.
     */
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

    /**
     * Works like the other clone, but also takes duration and length from the arguments instead of
     * from this object.
     */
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

    /**
     * A positive videoLen is capped at 4 MiB, so 10,000,000 gives 4,194,304. Zero or a negative
     * value falls back to length plus baseOffset, so 500,000 and 1,000 give 501,000.
     */
    public long getLength(long videoLen) {
        if (videoLen > 0) {
            return Math.min(videoLen, MAX_CACHE_LEN);
        }
        return length + baseOffset;
    }
}
