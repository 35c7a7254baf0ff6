/*
 * Reports a pending reward to the server and hands the outcome to subclass hooks. run asks the
 * subclass for the reward through b(). If there is one, it builds a JSON body and sends it through
 * the inherited a(JSONObject, callback). The callback passes a success response to b(JSONObject)
 * and a failure code to a(int). If there is no reward, run logs and calls c() instead.
 */
package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.b.c_2;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.o_2;
import com.applovin.impl.sdk.y_2;

import java.util.Map;

import org.json.JSONObject;

public abstract class z_2
        extends ab {
    public z_2(String tag, o_2 sdk) {
        super(tag, sdk);
    }

    /**
     * Starts from the object returned by i() and adds reward.b() under "result"; reward.a() is
     * nested under "params" only when the map is non-null, so a null map leaves that key out.
     */
    private JSONObject a(c_2 reward) {
        JSONObject jSONObject = this.i();
        JsonUtils.putString(jSONObject, "result", reward.b());
        Map<String, String> map = reward.a();
        if (map != null) {
            JsonUtils.putJSONObject(jSONObject, "params", new JSONObject(map));
        }
        return jSONObject;
    }

    @Override
    public int h() {
        return f.a(com.applovin.impl.sdk.c.b_2.bM).intValue();
    }

    /**
     * Returns the pending reward to report, or null if there is none.
     */
    public abstract c_2 b();

    @Override
    public void run() {
        c_2 reward = this.b();
        if (reward != null) {
            if (y_2.a()) {
                h_3.b(this.g, "Reporting pending reward: " + reward + "...");
            }
            this.a(this.a(reward), new com.applovin.impl.sdk.network.b_2.d_2<JSONObject>() {

                @Override
                public void a(JSONObject response, int code) {
                    z_2.this.b(response);
                }

                @Override
                public void a(int code, String message, JSONObject response) {
                    z_2.this.a(code);
                }
            });
            // Returning here keeps c() from running once a report has been sent.
            return;
        }
        if (y_2.a()) {
            h_3.e(this.g, "Pending reward not found");
        }
        this.c();
    }

    /**
     * Called with the server response once the pending reward has been reported.
     */
    public abstract void b(JSONObject response);

    /**
     * Called when there is no pending reward to report.
     */
    public abstract void c();
}
