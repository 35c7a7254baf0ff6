package callbacks;

/** Callback slot of the make-money box view (BoxerView keeps an empty one); callers use no method of it. */
public interface BoxerCallback {
}
