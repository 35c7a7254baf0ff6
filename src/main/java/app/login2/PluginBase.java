/*
 * Base for a third-party login provider. startLogin reports the key and start time to the
 * listener, then runs the subclass's doLogin. The subclass ends the attempt with notifySuccess or
 * notifyFailed, and each of these reports the outcome first and then the finish time to the same
 * listener.
 */
package app.login2;

import android.app.Activity;
import android.content.Intent;

import java.util.Objects;

public abstract class PluginBase {
    public String key;
    public PluginContext listener;

    /**
     * @param key      平台类型key
     * @param listener 监听事件
     */
    public PluginBase(String key, PluginContext listener) {
        this.key = key;
        // A null listener fails here with a NullPointerException at construction, not later at the
        // first callback.
        this.listener = Objects.requireNonNull(listener, "listener must not be null");
    }

    /**
     * 开始登陆
     *
     * @param activity 上下文
     */
    public void startLogin(Activity activity) {
        listener.onStartLogin(key, System.currentTimeMillis());
        doLogin(activity);
    }

    /**
     * 实际执行登陆逻辑
     */
    public abstract void doLogin(Activity activity);

    /**
     * 登陆失败错误回调
     */
    public final void notifyFailed(Exception e) {
        listener.onPlatformFailed(key, e);
        finishLogin();
    }

    /**
     * 登陆成功回调
     */
    public final void notifySuccess(PlatformInfo info) {
        listener.onPlatformSuccess(key, info);
        finishLogin();
    }

    /**
     * 结束登陆
     */
    public final void finishLogin() {
        listener.onFinishLogin(key, System.currentTimeMillis());
    }

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
}
