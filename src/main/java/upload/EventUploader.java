package upload;

import transport.UploadContext;

/** Uploads queued events; its worker takes the upload requests (merged listener w_2 queues one). */
public final class EventUploader {
    public Worker worker;

    /** Queues an upload request and returns what the queue answers. */
    public interface Worker {
        Object enqueue(UploadContext context);
    }
}
