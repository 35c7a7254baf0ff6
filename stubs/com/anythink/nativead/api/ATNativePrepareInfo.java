// Stand-in for the TopOn/AnyThink SDK class com.anythink.nativead.api.ATNativePrepareInfo.
package com.anythink.nativead.api;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** The views of a rendered native ad that take clicks. */
public class ATNativePrepareInfo {
    public final List<View> clickViewList = new ArrayList<>();

    public List<View> getClickViewList() {
        return clickViewList;
    }
}
