/*
 * Maps task kinds to the ints that RewardItem.type holds; no kind uses 1, and
 * RewardItem.isSupported rejects DEFAULT (0).
 */
package com.tallefen.me.reward.wall;

public enum RewardType {

    DEFAULT(0),

    OPEN_ONCE(2),

    OPEN_TWICE(3),

    ACTIVE_ONCE(4),

    ACTIVE_TWICE(5),

    REWARD_VIDEO(6);

    public final int mState;

    RewardType(int state) {
        mState = state;
    }

    public int getValue() {
        return mState;
    }
}
