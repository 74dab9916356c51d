/*
 * Describes an event by a type name and a map of parameters.
 */
package app.ui;

import java.util.HashMap;

/**
 * An event of the mediation test suite: its parameters and its type.
 */
public interface TestSuiteEvent {
    HashMap getParameters();

    String getEventType();
}
