// Stand-in for the Play Billing client: there is no store here, so billing is unavailable and nothing is paid.
package b.a.a.a;

import org.json.JSONException;
import org.json.JSONObject;

// A purchase, as the store's JSON
public class B {

    public final JSONObject c;

    public B(String json) throws JSONException {
        c = new JSONObject(json);
    }
}
