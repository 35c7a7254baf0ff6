package entity;

/** An item of a list with several row layouts: its type picks the row layout. */
public abstract class MultiItemBean {
    public int itemType;

    public abstract int getItemType();
}
