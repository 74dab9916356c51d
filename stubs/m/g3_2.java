// Stand-in for the Firebase components container (not served by Maven Central): a(type) gives
// the instance registered for the type.
package m;

import java.util.HashMap;
import java.util.Map;

public final class g3_2 {
    private final HashMap instances;

    public g3_2(Map instances) {
        this.instances = new HashMap(instances);
    }

    public Object a(Class type) {
        Object instance = instances.get(type);
        if (instance == null) {
            throw new IllegalArgumentException("No instance of " + type.getName());
        }
        return instance;
    }
}
