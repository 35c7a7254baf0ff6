/*
 * Holds a process-wide static list of ViewParams indexed by position.
 */
package app.magical.anim;

import com.luck.picture.lib.magical.ViewParams;

import java.util.ArrayList;
import java.util.List;

public class ViewParamsCache {

  public static final List<ViewParams> viewParams = new ArrayList<>();

  public static ViewParams getViewParams(int position) {
    // An index at or past the end gives null instead of throwing, but a negative index still
    // reaches get and throws IndexOutOfBoundsException.
    return viewParams.size() > position ? viewParams.get(position) : null;
  }
}
