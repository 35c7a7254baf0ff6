package model;

import com.melrora.tools.core.lang.ContentType;

import core.data.BaseItem;

/**
 * A group (container) row of a local content list: the kind of content it holds and its title.
 */
public class GroupItem extends BaseItem {
    public ContentType type;
    public String title;

    public GroupItem(int code, ContentType type, String title) {
        super(code);
        this.type = type;
        this.title = title;
    }
}
