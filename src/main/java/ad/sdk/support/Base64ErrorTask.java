package ad.sdk.support;

import logging.Logger;
import task.MainTask;

/** Logs a string that base64Decode could not decode. */
public class Base64ErrorTask extends MainTask {
    public final String text;

    public Base64ErrorTask(String text) {
        super("Base64Error");
        this.text = text;
    }

    @Override
    public void execute() {
        Logger.warn("AdRequestHelper", "base64 decode failed: " + text);
    }
}
