/*
 * Plain holder of a label, an int id, a tag list and a time that starts at 0.
 */
package app.report2;

import java.util.ArrayList;
import java.util.List;

public final class EventEntry {
    public String label;
    public int id;
    public List<String> tags = new ArrayList();
    public long time = 0L;
}
