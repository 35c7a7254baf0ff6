package com.melrora.siplayer.player.preload.utils;

import java.io.Serializable;

import ve.b_2;

public class PreloadUtils$ThreadPoolConfig implements Serializable {

    @b_2("key")
    public String key;

    @b_2("core_thr_num")
    public int coreThreadNum;

    @b_2("max_thr_num")
    public int maxThreadNum;

    @b_2("keep_t")
    public int keepAliveTime;
}
