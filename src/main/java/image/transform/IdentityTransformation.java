/*
 * Glide transformation that hands back the same resource for any target size, shared through the
 * single INSTANCE. Because it changes nothing, it writes nothing into the disk cache key.
 */
package image.transform;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

/**
 * Transformation that returns the given resource unchanged.
 */
public final class IdentityTransformation<T> implements Transformation<T> {

    public static final Transformation<?> INSTANCE = new IdentityTransformation<>();

    @NonNull
    @Override
    public Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int outWidth,
        int outHeight) {
        return resource;
    }

    /**
     * Leaves the digest untouched, so this transformation adds no bytes to the key.
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest digest) {
        // do nothing
    }
}
