package splitinstall;

import android.content.Context;
import android.content.Intent;

import app.attribution.InstalledAppReporter;
import common.ServiceAvailability;
import common.ServiceBinder;
import common.ServiceLogger;

public final class SplitInstallServiceHolder {
    public static final ServiceLogger logger = new ServiceLogger("SplitInstallService");
    public static final Intent bindIntent = new Intent("com.google.android.play.core.splitinstall.BIND_SPLIT_INSTALL_SERVICE")
            .setPackage("com.android.vending");

    public SplitInstallServiceHolder(Context context) {
        String packageName = context.getPackageName();
        if (ServiceAvailability.isSupported(context)) {
            Context applicationContext = context.getApplicationContext();
            new ServiceBinder<>(applicationContext != null ? applicationContext : context, logger,
                    "SplitInstallService", bindIntent, InstalledAppReporter.sharedReporter);
        }
    }
}
