package image.transform;

import android.content.Context;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import r1.h;

import t1.u_2;

/**
 * Transformation that returns the given resource unchanged.
 */
public final class IdentityTransformation<T> implements h<T> {

    public static final h<?> INSTANCE = new IdentityTransformation<>();

    @NonNull
    @Override
    public u_2<T> b(@NonNull Context context, @NonNull u_2<T> resource, int outWidth,
        int outHeight) {
        return resource;
    }

    @Override
    public void a(@NonNull MessageDigest digest) {
        // do nothing
    }
}
