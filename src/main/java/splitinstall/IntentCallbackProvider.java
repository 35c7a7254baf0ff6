package splitinstall;

public interface IntentCallbackProvider {
    IntentListener getCallback();
}
