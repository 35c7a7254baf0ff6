/*
 * Wraps one view and its margin layout params so that size and margins can be changed one at a
 * time. Each setter edits the same params object and reapplies it, which requests a new layout
 * pass.
 */
package app.magical.anim;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class ViewLayoutParamsHelper {
  public final View view;
  public final ViewGroup.MarginLayoutParams layoutParams;

  public ViewLayoutParamsHelper(View view) {
    this.view = view;
    // The view must already carry MarginLayoutParams; any other params type throws
    // ClassCastException here.
    layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
    if (layoutParams instanceof LinearLayout.LayoutParams) {
      ((LinearLayout.LayoutParams) layoutParams).gravity = Gravity.START;
    }
  }

  public void setHeight(float height) {
    // Math.round rounds half up, so 120.5f becomes 121, while -1f stays -1 and MATCH_PARENT passes
    // through unchanged.
    layoutParams.height = Math.round(height);
    view.setLayoutParams(layoutParams);
  }

  public void setWidth(float width) {
    layoutParams.width = Math.round(width);
    view.setLayoutParams(layoutParams);
  }

  public void setLeftMargin(int leftMargin) {
    layoutParams.leftMargin = leftMargin;
    view.setLayoutParams(layoutParams);
  }

  public void setTopMargin(int topMargin) {
    layoutParams.topMargin = topMargin;
    view.setLayoutParams(layoutParams);
  }
}
