/*
 * Touch listener shared by the native presenter's views. On finger release it reports raw screen
 * coordinates, and it returns false so the event still reaches click listeners.
 */
package ads.fullscreen;

import android.view.MotionEvent;
import android.view.View;

import java.util.Objects;

public final class TouchForwarder implements View.OnTouchListener {

  public final NativeFullScreenPresenter presenter;

  public TouchForwarder(NativeFullScreenPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    BaseFullScreenPresenter present = presenter;
    Objects.requireNonNull(present);
    if (event.getAction() == MotionEvent.ACTION_UP) {
      present.reportTouchPosition((int) event.getRawX(), (int) event.getRawY());
    }
    return false;
  }
}
