// Stand-in for the measurement library's event listener (not served by any registry).
package s8;

import android.os.Bundle;

public interface v0_2 {
    void i(String name, Bundle params, String origin);
}
