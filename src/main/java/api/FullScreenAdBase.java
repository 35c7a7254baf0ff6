package api;

/** A source of the cloud config that ConfigCache syncs from (CloudConfigRequest). */
public interface FullScreenAdBase {
}
