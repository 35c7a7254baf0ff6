package com.ironsource.environment.a

import com.ironsource.environment.ContextProvider
import com.ironsource.environment.c.a_2.a_3
import com.ironsource.environment.c.c_2
import com.ironsource.environment.c.d_2
import org.json.JSONException
import org.json.JSONObject

class b_2(@JvmField val a: a_3?) {
    @JvmField
    val b: ArrayList<String> = ArrayList<String>(a_2().a)
    @JvmField
    val c = c_2()

    /**
     * Collects auction data
     *
     * @return [JSONObject] with auction request data
     *
     * @throws [JSONException] If there is a problem parsing the data into JSON object.
     */
    @Throws(JSONException::class)
    fun a(): JSONObject {
        // When a is present, data is built from the application context and a, then combined with
        // the keys in b. Otherwise data is built from b alone.
        var data: JSONObject = a?.let {
            c_2.a(
                c.a(ContextProvider.getInstance().getApplicationContext(), it),
                b.toTypedArray<String>()
            )
        } ?: c.a(b)
        // The md entry is replaced only when d_2.a returns non-null. Otherwise it stays as it was,
        // even if absent.
        d_2.a(data.optJSONObject("md"))?.let {
            data.put("md", it)
        }
        return data
    }
}
