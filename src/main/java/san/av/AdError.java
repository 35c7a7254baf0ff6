package san.av;

/** A VAST start tracking event (start, creativeView). */
public class AdError extends getLocalExtras {

    public AdError(String name, String url) {
        super(name, url);
    }
}
