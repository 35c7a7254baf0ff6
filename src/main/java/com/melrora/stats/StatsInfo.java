package com.melrora.stats;

import java.io.Serializable;

/** One entry of a StatsStore, kept by key and saved with the store's serialized "<name>_stats" file. */
public class StatsInfo implements Serializable {
}
