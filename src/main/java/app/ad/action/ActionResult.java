/*
 * Carries one outcome flag, handled, copied from a Builder whose handled value is fixed when the
 * Builder is made.
 */
package app.ad.action;

public class ActionResult {
    public boolean handled;

    public ActionResult(Builder builder) {
        this.handled = builder.handled;
    }

    public static final class Builder {
        public boolean flag;
        public final boolean handled;

        public Builder(boolean handled) {
            this.handled = handled;
        }
    }
}
