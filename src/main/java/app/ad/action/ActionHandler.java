package app.ad.action;

import android.content.Context;

import model.AdItem;

/**
 * 广告行为处理器接口
 * 定义了处理不同类型广告行为的基本契约
 */
public interface ActionHandler {
    
    /**
     * 获取支持的行为类型
     * @return 支持的行为类型
     */
    int getActionType();
    
    /**
     * 判断是否应该尝试处理此广告的行为
     * @param ad 广告对象
     * @param type 行为类型
     * @return 如果应该处理则返回true，否则返回false
     */
    boolean shouldTryHandlingAction(AdItem ad, int type);
    
    /**
     * 执行广告行为（在线模式）
     * @param context Android上下文
     * @param ad 广告对象
     * @param skipUrl URL
     * @param param 行为参数
     * @return 行为处理结果
     */
    ActionResult performAction(Context context, AdItem ad, String skipUrl, ActionParam param);
    
    /**
     * 执行离线行为
     * @param context Android上下文
     * @param ad 广告对象
     * @param skipUrl URL
     * @param param 行为参数
     * @return 行为处理结果
     */
    ActionResult performActionWhenOffline(Context context, AdItem ad, String skipUrl, ActionParam param);
    
    /**
     * 解析网络URL获取最终目标
     * @param url 网络URL
     * @param extra 额外参数
     * @param callback 解析结果回调
     */
    void resolveUrl(String url, String extra, ResolveCallback callback);


    /**
     * URL解析回调接口
     */
    interface ResolveCallback {
        /**
         * @param resultUrl 解析结果URL
         */
        void onResolved(String resultUrl);
    }
}
