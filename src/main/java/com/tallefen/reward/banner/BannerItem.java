/*
 * Holds a banner entry whose integer type decides where a tap leads: to the web address in
 * jump_h5_url, or to a native page described by the nested JumpPageOrder. The two predicates
 * compare type against BannerType codes, and toString prints every field for logging.
 */
package com.tallefen.reward.banner;

import java.io.Serializable;

import y8.BaseModel;

public class BannerItem extends BaseModel implements Serializable {

    public int id;
    /**
     * Holds a raw BannerType code: 1 makes isGoToHtmlOrder true, 2 makes isGoToNativePageOrder
     * true, and any other value makes both false.
     */
    public int type;
    public int progress;
    public String cover;
    public String jump_h5_url;//任务页要跳去的目标地址
    public JumpPageOrder jump_page;//任务页要跳去的目标页面

    public boolean isGoToHtmlOrder() {
        return type == BannerType.TO_HTML.getValue();
    }

    public boolean isGoToNativePageOrder() {
        return type == BannerType.TO_NATIVE_PAGE.getValue();
    }

    @Override
    public String toString() {
        return "BannerItem{id=" + id
                + ", type=" + type
                + ", progress=" + progress
                + ", cover='" + cover + '\''
                + ", jump_h5_url='" + jump_h5_url + '\''
                + ", jump_page=" + jump_page
                + '}';
    }

    public static class JumpPageOrder implements Serializable {
        public String jump_page_desc;

        @Override
        public String toString() {
            return "JumpPageOrder{jump_page_desc='" + jump_page_desc + '\'' + '}';
        }
    }
}
