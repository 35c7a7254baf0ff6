/*
 * Names which view to show: the share link page, the download dialog or the report dialog.
 */
package com.melrora.siplayer.ui.entity;

public enum ViewType {
    /**
     * 分享中转页
     */
    SHARE_LINK,
    /**
     * 下载弹窗
     */
    DOWNLOAD,

    /**
     * 投诉弹窗
     */
    REPORT
}
