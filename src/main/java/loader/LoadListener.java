package loader;

/**
 * Told the outcome of each load of a paged list: the first load, a pull-to-refresh, an update and a load of the
 * next page, with the page's items and whether more pages follow.
 */
public interface LoadListener {
    void onInitSuccess(Object response, boolean hasMore);

    void onInitError(Throwable t);

    void onRefreshSuccess(Object response, boolean hasMore);

    void onRefreshError(Throwable t);

    void onUpdateSuccess(Object response, boolean hasMore);

    void onUpdateError(Throwable t);

    void onLoadMoreSuccess(Object response, boolean hasMore);

    void onLoadMoreError(Throwable t);
}
