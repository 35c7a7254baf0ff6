package com.melrora.siplayer.player.preload.utils;

import java.io.Serializable;

import ve.b_2;

public class PreloadUtils$PreloadWindowConfig implements Serializable {

    @b_2("enable")
    public boolean enable;

    @b_2("thread_num")
    public int threadNum;

    @b_2("buffer_count")
    public int buffCount;
}
