package inject;

/** Creates the executor that a component runs its work on. */
public interface ServiceProvider {
    Object createExecutor();
}
