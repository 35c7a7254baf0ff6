/*
 * Pairs a list of LocalMedia with an original flag; the no-argument constructor leaves the list
 * null and the flag false.
 */
package media;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

public class MediaResult {
    public boolean original;
    public ArrayList<LocalMedia> mediaList;

    public MediaResult(){
    }

    public MediaResult(boolean original, ArrayList<LocalMedia> mediaList){
        this.original = original;
        this.mediaList = mediaList;
    }
}
