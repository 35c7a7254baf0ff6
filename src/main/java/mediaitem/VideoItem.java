package mediaitem;

import core.data.BaseItem;

/**
 * A video row of a local content list.
 */
public class VideoItem extends BaseItem {
    public VideoItem(int code) {
        super(code);
    }
}
