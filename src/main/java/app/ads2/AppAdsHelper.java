/*
 * Gathers several unrelated callbacks in one class that keeps no instance state: a coroutine
 * runner that cancels its block after a timeout, a Glide encoder that writes a WebP drawable's raw
 * bytes to a file, a step that packs a run of input characters behind a length header and
 * scrambles each character by position into context.e, a slide-in animator, and the builder of the
 * app's SFileStore. No method reads instance fields, so the eagerly created shared instance can
 * serve every caller.
 */
package app.ads2;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.documentfile.provider.DocumentFile;

import app.common.DateUtils;
import app.filestore.FileStore;
import app.filestore.SFileStore;
import app.mads.banner.DeviceInfo;
import files.FileUtils;
import app.storage.StorageHelper;
import app.utils.AppInfoUtils;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.load.EncodeStrategy;
import com.melrora.base.core.utils.io.sfile.DocumentSFile;
import com.melrora.base.core.utils.io.sfile.SFile;

import gf.d_2;

import input.ItemRequest;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.TreeSet;

import ko.g2_2;
import ko.o0_2;
import ko.u_2;
import ko.w0_2;
import ko.y0_2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.TimeoutCancellationException;

import pl.c_2;

import r1.e_2;
import r1.g_2;

import um.p_2;

import we.j_2;

public class AppAdsHelper implements g_2 , d_2 , p_2 , q9.b_2, j_2 , xn.j_2 {

    public static AppAdsHelper instance;

    /**
     * Eagerly created instance; since no method touches instance state, one object is enough for
     * every interface this class implements.
     */
    public static final AppAdsHelper shared = new AppAdsHelper();

    public AppAdsHelper() {}

    public AppAdsHelper(we.e_2 source) {}

    public AppAdsHelper(long first, long second) {}

    /**
     * Runs the block inside a coroutine that is cancelled once the given time has passed.
     */
    public static final Object runWithTimeout(long timeMillis, vl.p_2 block, c_2 continuation) {
        // A non-positive timeout fails at once, before any coroutine is created or the block is
        // called.
        if (timeMillis <= 0L) {
            throw new TimeoutCancellationException("Timed out immediately");
        }
        g2_2 coroutine = new g2_2<>(timeMillis, continuation);
        // Gets a handle for the timeout from the context's o0_2 and wraps it in y0_2, which is
        // registered on the coroutine through v(false, true, ...) before the block runs.
        w0_2 handle = o0_2.a(coroutine.v.getContext()).x(coroutine.w, coroutine, coroutine.u);
        y0_2 disposeOnCancel = new y0_2(handle);
        coroutine.v(false, true, disposeOnCancel);
        Object result;
        try {
            // The block runs directly on the caller's thread with the coroutine as both receiver
            // and continuation; a throw is wrapped in a u_2 so it passes through the same
            // completion path as a normal result.
            result = block.invoke(coroutine, coroutine);
        } catch (Throwable e) {
            result = new u_2(e, false, 2);
        }
        Object outcome = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the block suspended, COROUTINE_SUSPENDED is returned unchanged and the result arrives
        // later through the continuation.
        if (result != outcome) {
            Object state = coroutine.c0(result);
            // c0 hands the result to the coroutine; a COMPLETING_WAITING state also leaves
            // COROUTINE_SUSPENDED as the return value.
            if (state != DateUtils.COMPLETING_WAITING) {
                if (state instanceof u_2) {
                    Throwable cause = ((u_2) state).a;
                    // only our own timeout is swallowed, anything else propagates
                    if (!(cause instanceof TimeoutCancellationException)
                            || ((TimeoutCancellationException) cause).coroutine != coroutine) {
                        throw sneakyThrow(cause);
                    }
                    // Even when the failure is this coroutine's own timeout, an exception thrown
                    // by the block itself is rethrown instead of being returned.
                    if (result instanceof u_2) {
                        throw sneakyThrow(((u_2) result).a);
                    }
                } else {
                    // A normal completion state is unwrapped before it is returned.
                    result = DateUtils.unboxState(state);
                }
                outcome = result;
            }
        }
        return outcome;
    }

    /**
     * SOURCE makes Glide store the original data, which d() writes, rather than a transformed
     * resource.
     */
    @Override
    public EncodeStrategy c(e_2 options) {
        return EncodeStrategy.SOURCE;
    }

    /**
     * data must be a t1.u_2 whose get() yields a WebpDrawable, or the cast fails; an IOException
     * while writing the buffer returns false, with a warning logged only when the WebpEncoder tag
     * allows WARN.
     */
    @Override
    public boolean d(Object data, File file, e_2 options) {
        boolean success = true;
        WebpDrawable drawable = (WebpDrawable) ((t1.u_2)data).get();
        try {
            n2.a_2.d(drawable.getBuffer(), file);
        } catch (IOException e) {
            success = false;
            if (Log.isLoggable("WebpEncoder", Log.WARN)) {
                Log.w("WebpEncoder", "Failed to encode WebP drawable data", e);
            }
        }
        return success;
    }

    /**
     * Collects characters while context.d() holds, advancing context.f after each one; once
     * lookAhead from the new position no longer returns 5, context.g is set to 0 and collection
     * stops. Slot 0 of buffer is a placeholder for the length header.
     */
    @Override
    public void e(gf.e_2 context) {

            StringBuilder buffer = new StringBuilder().append('\0');
            while (context.d()) {
                buffer.append(context.b());
                context.f++;
                if (AppInfoUtils.lookAhead(context.a, context.f, 5) != 5) {
                    context.g = 0;
                    break;
                }
            }
            // c is the payload length without the placeholder; currentSize adds the payload and
            // one header char to context.a().
            int c = buffer.length() - 1;
            int currentSize = context.a() + c + 1;
            context.f(currentSize);
            boolean mustPad = context.h.b - currentSize > 0;
            // The header is filled in only when more input remains or space would be left over;
            // otherwise the placeholder stays 0. Example: c = 100 gives the single char 100, while
            // c = 300 gives 249 + 300 / 250 = 250 followed by 300 % 250 = 50. Lengths above 1555
            // throw.
            if (context.d() || mustPad) {
                if (c <= 249) {
                    buffer.setCharAt(0, (char) c);
                } else if (c <= 1555) {
                    buffer.setCharAt(0, (char) (249 + c / 250));
                    buffer.insert(1, (char) (c % 250));
                } else {
                    throw new IllegalStateException("Message length not in valid ranges: " + c);
                }
            }
            // Every char, header included, is scrambled with context.a() + 1 as its position and
            // appended to context.e.
            for (int i = 0, len = buffer.length(); i < len; i++) {
                context.e.append(randomize255State(buffer.charAt(i), context.a() + 1));
            }

    }

    /**
     * Adds a position-dependent value in 1..255 and wraps sums above 255 by subtracting 256.
     * Example: position 1 gives 149 % 255 + 1 = 150, so ch 120 becomes 270, which wraps to 14.
     */
    private static char randomize255State(char ch, int codewordPosition) {
        int pseudoRandom = ((149 * codewordPosition) % 255) + 1;
        int tempVariable = ch + pseudoRandom;
        if (tempVariable <= 255) {
            return (char) tempVariable;
        } else {
            return (char) (tempVariable - 256);
        }
    }

    @Override
    public void lock() {

    }

    @Override
    public void unlock() {

    }

    @Override
    public List b(ItemRequest request) {
        return null;
    }

    @Override
    public Object j() {
        return new TreeSet();
    }

    /**
     * translationX starts at the root view's width (1080 on a 1080-pixel-wide root) and eases to 0
     * over 400 ms, slowing more sharply than the default factor of 1. A root that has not been
     * laid out yet has width 0, so nothing moves.
     */
    @Override
    public Animator[] a(View view) {
        Animator animator = ObjectAnimator.ofFloat(view,"translationX", view.getRootView().getWidth() , 0f);
        animator.setDuration(400);
        animator.setInterpolator(new DecelerateInterpolator(1.8f));
        return new Animator[] {
                animator
        };
    }

    /**
     * Resolves the storage root in this order: the saved storage_path_setting, then
     * AUTH_EXTRA_SDCARD_URI, then a path derived from the storage volume. With volume path /v and
     * app directory name d, a writable volume gives /v/d. Otherwise the app-specific directory
     * under /v is used if it exists, and /v/Android/data/<package>/d if it does not.
     */
    public FileStore createFileSystem(Context context) {
        String ssd = DeviceInfo.getString("storage_path_setting");
        if(TextUtils.isEmpty(ssd))
            ssd = DeviceInfo.getString("AUTH_EXTRA_SDCARD_URI");
        if(TextUtils.isEmpty(ssd)){
            StorageHelper.Volume info = StorageHelper.getVolume(context);
            String sdCardPath = info.path;
            if(!info.writable) {
                File sdCardDir = FileUtils.getExternalAppDir(context, sdCardPath);
                if(sdCardDir.exists()){
                    // Cuts off the volume prefix so the join after this branch can put it back;
                    // this relies on sdCardDir lying under sdCardPath.
                    ssd = new File(sdCardDir,AppInfoUtils.getAppDirName()).getAbsolutePath().substring(sdCardPath.length());
                } else {
                    ssd = "/Android/data/" + context.getPackageName() + "/" + AppInfoUtils.getAppDirName();
                }
            } else {
                ssd = AppInfoUtils.getAppDirName();
            }
            ssd = new File(sdCardPath, ssd).getAbsolutePath();
        }
        DateUtils.checkNotNull(ssd);
        SFile sdFile;
        // A content URI is opened as a document tree with a child for the app directory; any other
        // value is treated as a plain file path.
        if("content".equals(Uri.parse(ssd).getScheme())){
            DocumentFile docFile = DocumentFile.fromTreeUri(context, Uri.parse(ssd));
            sdFile = SFile.createChild(new DocumentSFile(docFile),AppInfoUtils.getAppDirName());
        } else {
            sdFile = SFile.fromPath(ssd);
        }
        return new SFileStore(context, sdFile);
    }

    /**
     * The unchecked cast to T lets checked throwables leave without a throws clause. The
     * RuntimeException return type only allows callers to write throw sneakyThrow(...), so the
     * compiler sees that the branch ends; the method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
