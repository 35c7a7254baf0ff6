/*
 * Lists the task completion states as fixed ints 0, 1 and 2, which are compared with
 * RewardItem.status.
 */
package com.tallefen.me.reward.wall;

/**
 * 任务的完成状态
 */
public enum RewardTaskType {

    UNFINISHED(0),
    FINISHED(1),
    NO_MORE(2);

    private final int mValue;

    RewardTaskType(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }
}
