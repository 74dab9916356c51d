/*
 * Immutable record of an ad unit; its format is compared with a list's type to choose the list
 * that shows it.
 */
package app.ui;

/**
 * An ad unit of the mediation test suite: its id, its name and its format (the list type that
 * shows it).
 */
public final class AdUnit {
    public final String id;
    public final String name;
    public final int format;

    public AdUnit(String id, String name, int format) {
        this.id = id;
        this.name = name;
        this.format = format;
    }
}
