package image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 按地址加载网络图片到 ImageView，加载中和失败时显示占位图。
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    public static void load(Context context, String url, ImageView imageView, int placeholderRes) {
        Glide.with(context).load(url).placeholder(placeholderRes).error(placeholderRes).into(imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView, int placeholderRes) {
        load(context, url, imageView, placeholderRes);
    }
}
