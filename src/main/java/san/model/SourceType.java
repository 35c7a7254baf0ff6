package san.model;

/** Kind of ad resource being downloaded; each kind has its own download queue. */
public enum SourceType {
    APP,
    PIC,
    VIDEO
}
