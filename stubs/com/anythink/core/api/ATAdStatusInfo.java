// Stand-in for the TopOn/AnyThink SDK class com.anythink.core.api.ATAdStatusInfo.
package com.anythink.core.api;

/** Whether a placement is loading right now. */
public class ATAdStatusInfo {
    public final boolean loading;

    public ATAdStatusInfo(boolean loading) {
        this.loading = loading;
    }

    public boolean isLoading() {
        return loading;
    }
}
