/*
 * Lists the banner tap destinations with the integer codes that BannerItem.type is compared
 * against.
 */
package com.tallefen.reward.banner;

public enum BannerType {
    TO_HTML(0x01), // 去H5
    TO_NATIVE_PAGE(0x02); // 去原生页面

    public final int mType;

    BannerType(int type) {
        mType = type;
    }

    public int getValue() {
        return mType;
    }
}
