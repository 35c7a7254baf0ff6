package media;

/** A VAST creative: its id, label and size. */
public class MediaItem {
    private final String id;
    private final String label;
    private final Integer width;
    private final Integer height;

    public MediaItem(String id, String label, Integer width, Integer height) {
        this.id = id;
        this.label = label;
        this.width = width;
        this.height = height;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public Integer getWidth() {
        return width;
    }

    public Integer getHeight() {
        return height;
    }
}
