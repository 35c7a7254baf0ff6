package app.ads.net;

/** Stages of an ad-server request, as reported to DnsFallbackManager.onRequestResult. */
public class HttpEventListener {
    public enum RequestEvent {
        ConnectStart,
        ConnectSStart,
        Success
    }
}
