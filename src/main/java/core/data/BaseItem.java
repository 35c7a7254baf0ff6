package core.data;

/**
 * Base for data items that carry an integer code. It adds no abstract methods to DataSource2.
 */
public abstract class BaseItem implements DataSource2 {

    /**
     * Code for this item.
     */
    public int code;

    /**
     * Constructor.
     * @param code item code
     */
    public BaseItem(int code) {
        this.code = code;
    }
}
