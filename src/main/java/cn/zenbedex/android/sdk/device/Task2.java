package cn.zenbedex.android.sdk.device;

import java.lang.reflect.Method;

/**
 * Handle on an optional SDK module class that was found by name; calls its static methods by
 * reflection and answers null when the module lacks them.
 */
public abstract class Task2 {

    protected final Class target;

    protected Task2(Class target) {
        this.target = target;
    }

    protected Object call(String name, Class[] types, Object... args) {
        try {
            Method method = target.getMethod(name, types);
            return method.invoke(null, args);
        } catch (Throwable t) {
            return null;
        }
    }
}
