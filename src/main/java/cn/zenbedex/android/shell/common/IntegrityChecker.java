package cn.zenbedex.android.shell.common;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import cn.zenbedex.android.core.probe.FileUtils;
import cn.zenbedex.android.util.ContextHolder;

import java.io.File;

/**
 * Checks that the SDK is started in the app's main process (or in the process the app named).
 */
public class IntegrityChecker {

    private String processName;
    private String packageName;

    /** Reads the current process name and the app's package name. */
    public void load() {
        if (Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
        } else {
            String cmdline = FileUtils.readFileHead(new File("/proc/self/cmdline"));
            if (cmdline != null) {
                int end = cmdline.indexOf('\0');
                processName = (end >= 0 ? cmdline.substring(0, end) : cmdline).trim();
            }
        }
        Context context = ContextHolder.getContext();
        packageName = context != null ? context.getPackageName() : null;
    }

    /** True in the main process, or in the process named by customProcessName. */
    public boolean verify(String customProcessName) {
        if (processName == null || processName.isEmpty()) {
            return false;
        }
        if (customProcessName != null && !customProcessName.isEmpty()) {
            return processName.equals(customProcessName);
        }
        return processName.equals(packageName);
    }
}
