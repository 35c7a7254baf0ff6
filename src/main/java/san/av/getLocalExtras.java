package san.av;

/** One URL of a VAST ad with its event or type name (a tracking event, an impression, a media file). */
public class getLocalExtras {
    public final String name;
    public final String url;

    public getLocalExtras(String name, String url) {
        this.name = name;
        this.url = url;
    }

    /** The event (or type) name. */
    public String onClick() {
        return name;
    }

    /** The URL. */
    public String ActionHelper() {
        return url;
    }
}
