package startup;

import android.util.Log;

import com.melrora.ccm.handler.NotificationCmdHandler;

import ads.fullscreen.AdClickReporter;
import app.ads2.AppAdsHelper;
import analytics.Analytics;
import callback.CommandCallback;
import cmd.CommandHandler;
import cmdhandler.AdCmdHandler;
import cmdhandler.FilePrepareCmdHandler;
import cmdhandler.PersonalCmdHandler;
import cmdhandler.RemoveCmdHandler;
import command.CommandDispatcher;
import download.DownloadHandlerFactory;
import download.DownloadModule;
import push.PushManager;
import sdk.ConfigUtils;
import sdk.SdkConstants;
import sdkcmd.CallbackRegistry;
import sdkcmd.CommandLock;
import sdkcmd.PushCommandFactory;
import sdkstate.CommandCache;

public class SdkCommandInitTask extends launch.LaunchTask {

    @Override
    public int getProcessType() {
        return 0;
    }

    @Override
    public void run() {
        Log.d("SDKCommand", "SDKCommandOnCreateAsyncTask---------");
        AppAdsHelper adsHelper = new AppAdsHelper();
        int version = SdkConstants.version;
        ConfigUtils.adsHelper = adsHelper;

        // sdk commandCenter init
        CommandDispatcher commandCenter = CommandDispatcher.getInstance();
        AdClickReporter reporter = new AdClickReporter();
        Analytics.adClickReporter = reporter;
        Analytics.extraHandler = null;
        commandCenter.handlers.clear();
        CommandCallback callback = CommandCallback.getInstance();
        NotificationCmdHandler handler = new NotificationCmdHandler(commandCenter.context, callback, Analytics.get().getOptions());
        commandCenter.handlers.put("cmd_type_notification", handler);
        commandCenter.handlers.put("cmd_type_ad", new AdCmdHandler(commandCenter.context, callback));
        commandCenter.handlers.put("cmd_type_personal", new PersonalCmdHandler(commandCenter.context, callback));
        commandCenter.handlers.put("cmd_type_remove", new RemoveCmdHandler(commandCenter.context, callback));
        if (DownloadModule.getInstance().isEnabled()) {
            DownloadModule downloadModule = DownloadModule.getInstance();
            CommandHandler downloadHandler =
                    ((DownloadHandlerFactory) downloadModule.factory).createHandler(commandCenter.context, callback);
            commandCenter.handlers.put("cmd_type_file_download", downloadHandler);
        }
        commandCenter.handlers.put("cmd_type_file_prepare",
                new FilePrepareCmdHandler(commandCenter.context, callback, Analytics.get().getOptions()));
        commandCenter.initialized = true;

        // sdk callBack init
        Analytics.callbackRegistry = new CallbackRegistry();

        // sdk cache init
        Analytics.commandCache = new CommandCache();

        // push SDK 命令处理器注册
        PushManager.getInstance().registerHandler("push_cmd", new PushCommandFactory());

        // 命令处理
        synchronized (CommandLock.class) {
            CommandDispatcher.getInstance().process(this.context, 1);
        }
    }
}
