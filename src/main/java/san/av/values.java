package san.av;

/** A VAST progress tracking event (firstQuartile, midpoint, thirdQuartile). */
public class values extends getLocalExtras {

    public values(String name, String url) {
        super(name, url);
    }
}
