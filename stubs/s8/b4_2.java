// Stand-in for the measurement library's upload handler (not served by any registry): r logs the
// outcome of an upload through the service's logs, as an error when it failed.
package s8;

import java.util.Map;

public final class b4_2 {
    public final m1_2 service;

    public b4_2(m1_2 service) {
        this.service = service;
    }

    public void r(String tag, int code, Throwable error, byte[] body, Map headers) {
        m1_2.k(service.K);
        int size = body == null ? 0 : body.length;
        if (error != null || code < 200 || code >= 300) {
            service.K.K.d("Upload failed", tag, code, error);
        } else {
            service.K.P.c(tag, size, "Upload done");
        }
    }
}
