/*
 * Plain holder of a list of names, a count and a timestamp that starts at 0.
 */
package app.report2;

import java.util.ArrayList;
import java.util.List;

public final class EventCounter {
    public List<String> names = new ArrayList();
    public int count;
    public long timestamp = 0L;
}
