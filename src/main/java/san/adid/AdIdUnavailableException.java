package san.adid;

/** The device gives no advertising id (e.g. the user limited ad tracking). */
public class AdIdUnavailableException extends Exception {
    public AdIdUnavailableException(String message) {
        super(message);
    }
}
