package ad.tracking;

import task.MainTask;

/** Sends a jump (market/deep-link open) report off the main thread. */
public final class JumpReportTask extends MainTask {
    public final String portal;
    public final String action;
    public final String url;
    public final String pkg;
    public final boolean isActive;
    public final int clickType;

    public JumpReportTask(String portal, String action, String url, String pkg, boolean isActive, int clickType) {
        super("Stats.Jump");
        this.portal = portal;
        this.action = action;
        this.url = url;
        this.pkg = pkg;
        this.isActive = isActive;
        this.clickType = clickType;
    }

    @Override
    public final void execute() {
        StatsReporter.reportJumpInternal(portal, action, url, pkg, isActive, true, clickType);
    }
}
