// Stand-in for a Remote Config container (not served): the config values as JSON, in b.
package ob;

import org.json.JSONObject;

public final class d_2 {
    public final JSONObject b;

    public d_2(JSONObject values) {
        this.b = values;
    }
}
