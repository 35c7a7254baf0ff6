package app.image.loader;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;

public class ImageCacheKey extends GlideUrl {
    public ImageCacheKey(ImageLoader loader, String imageUrl, Headers headers) {
        super(imageUrl, headers);
    }
    // Compares by cache key only, so the per-request headers do not affect equality.
    @Override
    public boolean equals(Object o) {
        if (o instanceof GlideUrl) {
            GlideUrl other = (GlideUrl) o;
            return getCacheKey().equals(other.getCacheKey());
        }
        return false;
    }
    @Override
    public int hashCode() {
        return getCacheKey().hashCode();
    }
}
