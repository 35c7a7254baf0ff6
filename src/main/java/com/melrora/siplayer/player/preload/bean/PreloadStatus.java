package com.melrora.siplayer.player.preload.bean;

/**
 * 预加载的状态
 */
public enum PreloadStatus {
	/**
	 * 未存在
	 */
	NO_EXIT,
	/**
	 * 开始
	 */
	START,
	/**
	 * 完成加载
	 */
	LOADED,
	/**
	 * 加载失败
	 */
	LOAD_FAIL,
	/**
	 * 被取消
	 */
	CANCEL
}
