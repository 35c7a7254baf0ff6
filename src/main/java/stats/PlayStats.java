package stats;

/** What an ad video view reports about the video it plays. */
public class PlayStats {
    public String adId;
    public String placementId;
    public String creativeId;
    public String format;
    public String videoUrl;
    public long duration;
    public int width;
    public int height;
    public int bitrate;
    public String mimeType;
}
