package v0;

/** Asked to refresh the signed-in user's token when a request finds it expired. */
public interface HttpEventListener {
    void refreshToken();
}
