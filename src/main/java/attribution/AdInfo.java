package attribution;

/** The attribution of a pre-installed app (PI): the ad and tracker that claimed it. */
public class AdInfo {
    public String adId;
    public String tracker;
    public long timestamp;
    public int groupId;
    public int pkgType;
    public int subType;
}
