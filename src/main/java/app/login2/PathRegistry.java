/*
 * Keeps Lottie trim-path entries and applies them to a Path, last added first, scaling start and
 * end from percent and offset from degrees. items is typed Object: the mode constructor picks an
 * ArrayList for mode 1 and a HashSet for any other mode, and getInstance lazily builds one shared
 * instance with mode 0 under the class lock.
 */
package app.login2;

import android.content.Context;
import android.graphics.Path;

import com.airbnb.lottie.animation.content.TrimPathContent;
import com.airbnb.lottie.utils.Utils;

import ad.sdk.support.AppContext;

import prefs.SettingsStore;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 路径注册表，保存应用到路径的修剪项，并按从最后到第一个的顺序将它们应用到路径。
 */
public class PathRegistry {
    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    public static volatile PathRegistry instance;
    public Object items;

    public PathRegistry(AppContext appContext) {
        items = new ArrayList<>();
        // 根据计数器的奇偶决定创建设置存储，否则抛出异常
        int seed = AppContext.seed;
        int next = seed + 93;
        AppContext.state = next % 128;
        int odd = next % 2 == 0 ? 0 : 1;
        Context context = appContext.context;
        // For example, seed 0 gives next 93, which is odd, so state becomes 93, then seed 83 sets
        // state to 83, and a SettingsStore named Settings is built for the context.
        if (odd != 0) {
            seed += 83;
            AppContext.state = seed % 128;
            int parity = seed % 2;
            new SettingsStore(context, "Settings");
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static PathRegistry getInstance() {
        if (instance == null) {
            synchronized (PathRegistry.class) {
                if (instance == null) {
                    instance = new PathRegistry(0);
                }
            }
        }
        return instance;
    }


    public void addEntry(TrimPathContent entry) {
        ((List) items).add(entry);
    }

    /**
     * 将所有注册的路径修整条目应用到给定路径
     */
    public void applyToPath(Path path) {
        // Scaling example: start 25, end 75 and offset 90 become 0.25, 0.75 and 0.25; null or
        // hidden entries leave the path as it is.
        for (int i = ((List) items).size() - 1; i >= 0; i--) {
            TrimPathContent entry = (TrimPathContent) ((List) items).get(i);
            if (entry != null && !entry.isHidden()) {
                Utils.applyTrimPathIfNeeded(path, entry.getStart().getValue() / 100.0F,
                        entry.getEnd().getValue() / 100.0F,
                        entry.getOffset().getValue() / 360.0F);
            }
        }
    }

    public PathRegistry(int mode) {
        if (mode != 1) {
            items = new HashSet<>(4);
            return;
        }
        items = new ArrayList<>();
    }
}
