/*
 * Process-wide static store for picked media: the full list, the checked and preview lists, the
 * folders and the current folder, all shared by every caller.
 */
package app.media;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;

import java.util.ArrayList;

public final class MediaCache {

    public static LocalMediaFolder currentFolder;
    public static final ArrayList<LocalMedia> allMedia = new ArrayList<>();
    public static final ArrayList<LocalMedia> checkedMedia = new ArrayList<>();
    public static final ArrayList<LocalMedia> previewMedia = new ArrayList<>();
    public static final ArrayList<LocalMediaFolder> folders = new ArrayList<>();

    /**
     * clearMedia and getMedia lock on the class, while the other accessors do not; getMedia
     * returns the live list, not a copy.
     */
    public static synchronized void clearMedia(){
        if(allMedia.size() > 0){
            allMedia.clear();
        }
    }

    public static int getMediaCount() {
        return allMedia.size();
    }

    public static synchronized ArrayList<LocalMedia> getMedia(){
        return allMedia;
    }

    /**
     * Returns an empty string, not null, when there is no media.
     */
    public static String getFirstMediaPath(){
        return allMedia.size() > 0 ? allMedia.get(0).getPath() : "";
    }

}
