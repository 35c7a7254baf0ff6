/*
 * Auto-bitrate entry that Gson maps from JSON. compareTo orders entries by descending resolution,
 * so when sorted, 1080 comes before 720.
 */
package com.melrora.siplayer.player.preload.utils;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class PreloadUtils$AutoBitrateConfig implements Serializable, Comparable<PreloadUtils$AutoBitrateConfig> {

    @SerializedName("resolution")
    public int resolution;

    @SerializedName("bitrate")
    public long bitrate;

    @SerializedName("bandwidth_fraction")
    public float bandwidthFraction;

    @Override
    public int compareTo(PreloadUtils$AutoBitrateConfig o) {
        return o.resolution - resolution;
    }
}
