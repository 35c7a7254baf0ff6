/*
 * Preload window settings that Gson maps from JSON: an enable flag, a thread count and a buffer
 * count.
 */
package com.melrora.siplayer.player.preload.utils;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class PreloadUtils$PreloadWindowConfig implements Serializable {

    @SerializedName("enable")
    public boolean enable;

    @SerializedName("thread_num")
    public int threadNum;

    @SerializedName("buffer_count")
    public int buffCount;
}
