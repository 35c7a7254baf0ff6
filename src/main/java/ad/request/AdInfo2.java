package ad.request;

/** The play queue of one placement (pos_id) in mads_ads_cache: the queue JSON, the current position and the ad there. */
public class AdInfo2 {
    public String posId;
    public String playQueue;
    public int position;
    public String adId;
    public String cid;
}
