package cn.zenbedex.android.bugly.filestore;

import android.content.Context;
import android.text.TextUtils;

import cn.zenbedex.android.util.ContextHolder;
import cn.zenbedex.android.bugly.appinfo.AppInfo;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class CrashHandler {
    private void writeStackTrace(Throwable throwable, File outFile) throws IOException {
        FileWriter fileWriter = new FileWriter(outFile);
        BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
        // PrintWriter swallows write errors, so only opening the file can throw IOException.
        PrintWriter printWriter = new PrintWriter(bufferedWriter);
        throwable.printStackTrace(printWriter);
        printWriter.flush();
        printWriter.close();
    }

    private boolean isExcluded() {
        return AppInfo.isValidAppId();
    }

    private void saveCrash(Throwable e) {
        Context context = ContextHolder.getContext();
        // The directory must exist before the log file is created inside it.
        FileHelper.createCacheDir(context);
        try {
            File out = FileHelper.createLogFile(context, AppInfo.getAppId());
            writeStackTrace(e, out);
        } catch (IOException ex) {
            // IO failures are printed and dropped, so handleException does not throw them.
            ex.printStackTrace();
        }
    }

    private boolean shouldReport(Throwable e) {
        // A crash is saved when the app id is valid, or otherwise only when its message or a stack
        // frame contains the app id.
        return isExcluded() || containsMarker(e);
    }

    private boolean containsMarker(Throwable e) {
        // 异常信息中是否包含标记
        String msg = e.getMessage();
        String marker2 = AppInfo.getAppId();
        // A null or empty message skips only this check; the stack frames are still searched.
        if (!TextUtils.isEmpty(msg) && msg.contains(marker2)) {
            return true;
        }

        // 异常堆栈中是否有元素包含标记
        StackTraceElement[] traces = e.getStackTrace();
        for (int i = 0; i < traces.length; i++) {
            StackTraceElement ste = traces[i];
            if (ste != null) {
                String threadMethods = ste.toString();
                if (threadMethods.contains(marker2)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void handleException(Throwable throwable) {
        boolean pass = shouldReport(throwable);
        if (pass) {
            saveCrash(throwable);
        }
    }

}
