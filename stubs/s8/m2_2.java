// Stand-in for the measurement library's client (not served by any registry): x logs an event
// with its origin and parameters through the service's logs.
package s8;

import android.os.Bundle;

public final class m2_2 extends h1_2 {
    public m2_2(m1_2 service) {
        super(service);
    }

    public void x(String origin, String name, Bundle params, boolean fromApp, boolean external, long timeMillis) {
        m1_2 service = (m1_2) D;
        m1_2.k(service.K);
        service.K.O.d("Logging event", origin, name, params);
    }
}
