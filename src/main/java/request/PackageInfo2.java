package request;

/**
 * An event that ActivityRouter.dispatch hands to the listeners registered for its kind.
 */
public class PackageInfo2 {
}
