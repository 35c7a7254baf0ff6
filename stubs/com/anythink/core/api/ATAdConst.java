// Stand-in for the TopOn/AnyThink SDK constants com.anythink.core.api.ATAdConst.
package com.anythink.core.api;

public class ATAdConst {
    /** Currency of a bid price. */
    public enum CURRENCY {
        USD
    }
}
