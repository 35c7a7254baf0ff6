package com.melrora.base.core.stats;

import java.util.Map;

/**
 * One report for StatsManager.collect: its event name, content, parameters and which collectors get it.
 */
public class StatsParam {
    public enum CollectType {
        All, OnlyMetis
    }

    public final String name;
    public String content;
    public Map<String, String> params;
    public CollectType collectType = CollectType.All;

    public StatsParam(String name) {
        this.name = name;
    }
}
