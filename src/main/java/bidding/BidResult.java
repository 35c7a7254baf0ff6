package bidding;

import org.json.JSONException;
import org.json.JSONObject;

/** A header-bidding answer of the ad server (an entry with "hb_dsp_type"): the bidder and its price. */
public class BidResult {
    public final String dspType;
    public final String placementId;
    public final double price;
    public final JSONObject json;

    public BidResult(JSONObject json) throws JSONException {
        this.json = json;
        this.dspType = json.getString("hb_dsp_type");
        this.placementId = json.optString("placement_id");
        this.price = json.optDouble("price", 0d);
    }
}
