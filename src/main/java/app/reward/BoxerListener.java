package app.reward;

/** The listener that the make-money box view (BoxerView) is given; callers use no method of it. */
public interface BoxerListener {
}
