package app.ad.action;

import model.AdItem;

/**
 * 一次广告点击动作的参数：广告、跳转地址、深链、动作类型与点击来源。
 */
public class ActionParam {
    public final AdItem ad;
    public final AdItem adInfo;
    public final String url;
    /** 深链地址，交给处理器解析 */
    public final String extra;
    /** 动作类型（AdItem.getActionType） */
    public final int position;
    public String clickSource;
    public String sourceType;
    public int effectType;
    public int clickX;
    public int clickY;
    public boolean skipCheck;

    public ActionParam(AdItem ad, String deepLinkUrl, String url, int actionType) {
        this.ad = ad;
        this.adInfo = ad;
        this.extra = deepLinkUrl;
        this.url = url;
        this.position = actionType;
    }

    @Override
    public String toString() {
        return "ActionParam{url=" + url + ", deeplink=" + extra + ", type=" + position
                + ", source=" + clickSource + ", effect=" + effectType + "}";
    }
}
