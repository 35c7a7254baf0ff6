package san.c;

import android.view.View;

/** Holds the listener that a shared click dispatcher passes a view's click on to. */
public class ClickHolder {

    public interface Listener {
        void onClick(View v);
    }

    public Listener listener;
}
