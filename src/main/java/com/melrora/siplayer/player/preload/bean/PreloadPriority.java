/*
 * Sets a preload priority. fromName matches names ignoring case, and an unknown or null name gives
 * IMMEDIATE.
 */
package com.melrora.siplayer.player.preload.bean;

public enum PreloadPriority {
	NORMAL,
	IMMEDIATE;

	public static PreloadPriority fromName(String name) {
		for (PreloadPriority priority : values()) {
			if (priority.name().equalsIgnoreCase(name)) {
				return priority;
			}
		}

		return IMMEDIATE;
	}
}
