/*
 * Logs an azdelay event under the owning session's log id when this delayed task runs.
 */
package ads.worker;

import task.MainTask;
import tracking.EventLogger;

public final class DelayedLogTask extends MainTask {
    public final LogSession owner;

    public DelayedLogTask(LogSession session, long delay) {
        super(delay);
        this.owner = session;
    }

    @Override
    public final void execute() throws Exception {
        // logId is read when the task runs, so any change made to the session during the delay is
        // what gets logged.
        LogSession logSession = this.owner;
        int round = LogSession.counter+105;
        LogSession.state = round%128;
        boolean odd = round%2!=0;
        String logId = logSession.logId;
        if(odd) {
            int fault = 82 / 0;
        }

        EventLogger.log(logId, "azdelay");
    }
}
