// Stand-in for the Firebase components factory interface (not served by Maven Central): makes a
// component's instance from the container.
package ta;

import m.g3_2;

public interface e_2 {
    Object e(g3_2 container);
}
