package cn.zenbedex.android.base;

/** The parts around the fingerprint token's cache key (the key is PREFIX + a tag + SUFFIX, then hashed). */
public class CacheKeys {
    public static final String PREFIX = "fp_token_";
    public static final String SUFFIX = "_cache";
}
