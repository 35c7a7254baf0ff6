package q7;

/**
 * Listener of PhotoViewPager for a swipe past either end of the pages.
 */
public interface a_2 {
    // swiped left past the last page
    void a();

    // swiped right past the first page
    void b();
}
