package app.ad.action;

import android.content.Context;

/**
 * 二级链的解析回调：拿到解析后的地址就让处理器执行动作，把是否处理成功与地址交给链的监听。
 */
public final class ResolveCallbackImpl implements ActionHandler.ResolveCallback {
    public final ActionHandler handler;
    public final Context context;
    public final ActionParam param;
    public final ActionChain.ChainListener listener;

    public ResolveCallbackImpl(ActionHandler handler, Context context, ActionParam param, ActionChain.ChainListener listener) {
        this.handler = handler;
        this.context = context;
        this.param = param;
        this.listener = listener;
    }

    @Override
    public void onResolved(String resultUrl) {
        boolean handled = resultUrl != null && handler.performAction(context, param.ad, resultUrl, param).handled;
        listener.onResult(handled, resultUrl);
    }
}
