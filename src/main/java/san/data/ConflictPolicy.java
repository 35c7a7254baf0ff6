/*
 * Two policies for settling a conflict: replace the existing entry or keep it.
 */
package san.data;

public enum ConflictPolicy {

    REPLACE,
    KEEP
}
