// Stand-in for a Remote Config listener (not served): told the key and container of a value read
// from the activated config.
package nb;

import ob.d_2;

public interface g_2 {
    void a(String key, d_2 config);
}
