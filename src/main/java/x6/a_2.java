package x6;

import java.util.HashMap;

/**
 * An event of the mediation test suite: its parameters and its type.
 */
public interface a_2 {
    HashMap getParameters();

    String p();
}
