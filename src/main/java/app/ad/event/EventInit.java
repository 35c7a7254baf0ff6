/*
 * Bundles the input for one event: every argument except the JSON goes to the reportAndGotoGP
 * superclass along with a new empty list, and the JSON is kept in extra for AdEvent's parseJson
 * call.
 */
package app.ad.event;

import java.util.ArrayList;

import org.json.JSONObject;

import san.report.reportAndGotoGP;

public final class EventInit
extends reportAndGotoGP {
    public JSONObject extra;

    public EventInit(String string, long l, reportAndGotoGP.ActionHelper actionHelper, long l2, String string2, String string3, long l3, JSONObject jSONObject) {
        super(string, l, actionHelper, l2, string2, string3, l3, new ArrayList());
        this.extra = jSONObject;
    }
}
