package multinative;

/** Listener of a multi-native load; the loaded ads are read from the loader's items. */
public interface MultiNativeListener {
}
