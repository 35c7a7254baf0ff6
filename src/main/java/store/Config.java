package store;

/** The configuration object that core.data.SharedState holds; no caller reads a member of it. */
public class Config {
}
