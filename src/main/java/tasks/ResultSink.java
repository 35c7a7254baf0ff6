package tasks;

/** Where the outcome of a split-install step is delivered once the intents for its modules are ready. */
public interface ResultSink {
}
