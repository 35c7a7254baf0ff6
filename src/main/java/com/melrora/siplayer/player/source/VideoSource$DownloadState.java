package com.melrora.siplayer.player.source;

/**
 * Declaration order fixes ordinal(), which runs NONE, LOADING, LOADED from 0 to 2.
 */
public enum VideoSource$DownloadState {
    NONE,//未下载
    LOADING,//下载中
    LOADED//下载完成
}
