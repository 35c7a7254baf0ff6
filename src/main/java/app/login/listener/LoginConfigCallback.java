/*
 * Callback contract notified with the current LoginConfig at four points in the config lifecycle.
 */
package app.login.listener;

import com.melrora.component.login.config.LoginConfig;

public interface LoginConfigCallback {

    //配置初始化完成
    void onConfigPrepared(LoginConfig loginConfig);

    //配置更新完成
    void onConfigChanged(LoginConfig loginConfig);

    //保存配置
    void onConfigSaved(LoginConfig loginConfig);

    //清除配置
    void onConfigCleared(LoginConfig loginConfig);
}
