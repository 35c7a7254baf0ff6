package app.image.loader;

import model.ImageUrl;
import model.RequestHeaders;

public class ImageCacheKey extends ImageUrl {
    public ImageCacheKey(ImageLoader loader, String imageUrl, RequestHeaders headers) {
        super(imageUrl, headers);
    }
    // Compares by cache key only, so the per-request headers do not affect equality.
    @Override
    public boolean equals(Object o) {
        if (o instanceof ImageUrl) {
            ImageUrl other = (ImageUrl) o;
            return getCacheKey().equals(other.getCacheKey());
        }
        return false;
    }
    @Override
    public int hashCode() {
        return getCacheKey().hashCode();
    }
}
