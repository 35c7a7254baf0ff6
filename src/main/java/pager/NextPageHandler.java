package pager;

/**
 * Something that can move its pager to the next page.
 */
public interface NextPageHandler {
    void toNextPage();
}
