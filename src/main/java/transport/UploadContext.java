package transport;

/** What an event upload is for; queued by EventUploader's worker (merged listener w_2). */
public final class UploadContext {
}
