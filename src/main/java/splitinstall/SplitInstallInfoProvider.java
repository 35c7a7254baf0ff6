package splitinstall;

import android.content.Context;

public final class SplitInstallInfoProvider {
    public final Context context;

    static {
        int uid = android.os.Process.myUid();
        int pid = android.os.Process.myPid();
        String str1 = "UID: [" + uid + "]  PID: [" + pid + "] ";
        String str2 = "SplitInstallInfoProvider";
        if("SplitInstallInfoProvider".length()!=0){
            str1.concat(str2);
        }
    }

    public SplitInstallInfoProvider(Context context) {
        this.context = context;
        String packageName = context.getPackageName();
    }
}
