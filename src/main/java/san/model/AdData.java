package san.model;

/** A cached ad resource (creative image, video or page): where its downloaded file is stored. */
public class AdData {
    public String path;
}
