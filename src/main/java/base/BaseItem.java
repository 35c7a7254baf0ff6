package base;

/**
 * Base of the reward beans that the server sends as list items.
 */
public class BaseItem {
}
