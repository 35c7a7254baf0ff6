/*
 * Looks up Window.romUI_setDarkStatusIcon(boolean) by reflection once, when the class loads. If
 * the platform lacks it, the failure is only logged and darkStatusIconMethod stays null, so
 * callers must check it before use.
 */
package app.luckymoney;

import logging.Logger;

import java.lang.reflect.Method;

public class NotificationBarUtil {

    public static Method darkStatusIconMethod;

    static {
        try {
            Class<?> windowClass = Class.forName("android.view.Window");
            darkStatusIconMethod = windowClass.getMethod("romUI_setDarkStatusIcon", boolean.class);
        } catch (ClassNotFoundException e) {
            Logger.debug("NotificationBarUtil", "Exception : " + e);
        } catch (NoSuchMethodException e) {
            Logger.debug("NotificationBarUtil", "Exception : " + e);
        }
    }
}
