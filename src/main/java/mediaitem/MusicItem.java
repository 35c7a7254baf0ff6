package mediaitem;

import core.data.BaseItem;

/**
 * A music row of a local content list.
 */
public class MusicItem extends BaseItem {
    public MusicItem(int code) {
        super(code);
    }
}
