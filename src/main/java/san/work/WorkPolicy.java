package san.work;

/** What WorkerBalancer does with the scheduled tasks of the same name: keep them beside the new one, or replace them. */
public enum WorkPolicy {
    KEEP,
    REPLACE
}
