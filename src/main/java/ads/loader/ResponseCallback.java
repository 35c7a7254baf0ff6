/*
 * Adapts network success and error callbacks to the owning BaseLoader: a body that parses as JSON
 * is reported as loaded and then cached, while parse exceptions and network errors are reported as
 * failures.
 */
package ads.loader;

import ad.sdk.support.AppContext;

import model.AdItem;

import ad.request.AdListener;

import org.json.JSONObject;

import san.bp.getMinIntervalToStart;

import adslot.CacheWriter;

/**
 * 网络层 HTTP 响应的回调桥：把 {@link network.AdListener} 的 success/failure
 * 适配到 {@link BaseLoader} 的缓存写入 + 错误回告逻辑。
 */
public final class ResponseCallback implements AdListener {

    public final BaseLoader owner;

    public ResponseCallback(BaseLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(String data) {
        try {
            JSONObject jobj = new JSONObject(data);

            // Reached only after the body parses, so malformed JSON goes straight to the failure
            // report instead.
            BaseLoader.reportLoadResult(owner, true);

            // 以首个条目的 key（无则用请求 key）缓存响应
            BaseLoader loader = owner;
            String key = loader.request.key;
            String slotKey;
            AdItem firstItem = loader.getFirstItem();
            if (firstItem != null) {
                slotKey = firstItem.getKey();
            } else {
                slotKey = key;
            }
            CacheWriter.write(AppContext.context, jobj, getMinIntervalToStart.CACHE, slotKey, false, null);
        } catch (Exception e) {
            // Exceptions carry no network code, so -1 is reported along with the exception
            // message.
            BaseLoader.reportLoadFailure(owner, -1, e.getMessage(), true);
        }
    }

    @Override
    public final void onError(String code, String msg) {
        // Converts the network layer's string code to the loader's integer error code before
        // reporting.
        int errCode = BaseLoader.errorCodeFor(code);
        BaseLoader.reportLoadFailure(owner, errCode, msg, true);
    }
}
