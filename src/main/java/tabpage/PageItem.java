package tabpage;

import com.melrora.entity.NaviEntity;

/**
 * A page of a tab pager that knows its tab and its position, so the adapter can tell whether it moved.
 */
public interface PageItem {
    NaviEntity getEntity();

    int getPosition();
}
