package engine;

import com.melrora.imageloader.ImageOptions;

/**
 * Loads an image as its ImageOptions say (app.image.loader.ImageLoader does it with Glide).
 */
public interface ImageEngine {
    void load(ImageOptions options);
}
