package com.melrora.siplayer.player.preload.utils;

import java.io.Serializable;

import ve.b_2;

public class PreloadUtils$AutoBitrateConfig implements Serializable, Comparable<PreloadUtils$AutoBitrateConfig> {

    @b_2("resolution")
    public int resolution;

    @b_2("bitrate")
    public long bitrate;

    @b_2("bandwidth_fraction")
    public float bandwidthFraction;

    @Override
    public int compareTo(PreloadUtils$AutoBitrateConfig o) {
        return o.resolution - resolution;
    }
}
