// Stand-in for the measurement library's network response listener (not served by any registry).
package s8;

import java.util.Map;

public interface h4_2 {
    void a(String tag, int code, Throwable error, byte[] body, Map headers);
}
