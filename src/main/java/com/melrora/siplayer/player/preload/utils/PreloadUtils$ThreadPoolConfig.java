/*
 * Thread pool settings that Gson maps from JSON and names by a key: core and maximum thread counts
 * and a keep-alive time.
 */
package com.melrora.siplayer.player.preload.utils;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class PreloadUtils$ThreadPoolConfig implements Serializable {

    @SerializedName("key")
    public String key;

    @SerializedName("core_thr_num")
    public int coreThreadNum;

    @SerializedName("max_thr_num")
    public int maxThreadNum;

    @SerializedName("keep_t")
    public int keepAliveTime;
}
