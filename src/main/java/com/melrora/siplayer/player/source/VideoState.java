/*
 * Marks whether a video is normal or deleted.
 */
package com.melrora.siplayer.player.source;

public enum VideoState {
    /**
     * 正常状态
     */
    NORMAL,
    /**
     * 已删除
     */
    DELETED
}
