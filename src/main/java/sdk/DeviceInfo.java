package sdk;

import java.util.concurrent.atomic.AtomicBoolean;

/** The Mads SDK's start state: the package receiver does nothing until the app has set it up. */
public class DeviceInfo {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
}
