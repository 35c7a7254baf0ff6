package sharing;

import android.graphics.Bitmap;

/**
 * What a page shares: its message, title, description and url, with optional media.
 */
public class ShareContent {
    public String message;
    public String title;
    public String description;
    public String webUrl;
    public String imageUrl;
    public Bitmap thumbnail;
    public String imagePath;
    public String videoPath;
    public boolean isVideo;
    public String extra;
    public boolean silent;

    public ShareContent(String message, String title, String description, String webUrl, String imageUrl,
                        Bitmap thumbnail, String imagePath, String videoPath, boolean isVideo, String extra,
                        boolean silent) {
        this.message = message;
        this.title = title;
        this.description = description;
        this.webUrl = webUrl;
        this.imageUrl = imageUrl;
        this.thumbnail = thumbnail;
        this.imagePath = imagePath;
        this.videoPath = videoPath;
        this.isVideo = isVideo;
        this.extra = extra;
        this.silent = silent;
    }
}
