// Stand-in for the Play Billing client: there is no store here, so billing is unavailable and nothing is paid.
package b.a.a.a;

import org.json.JSONException;
import org.json.JSONObject;

// Details of one SKU, as the store's JSON
public class D {

    public final JSONObject b_4;

    public D(String json) throws JSONException {
        b_4 = new JSONObject(json);
    }

    // Token to pass back when buying; "" when the store gave none
    public String a() {
        return b_4.optString("skuDetailsToken");
    }
}
