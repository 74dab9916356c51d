/*
 * A single callback; SelectionDialog calls it with the tapped swatch's ARGB value just before it
 * closes.
 */
package dialogs;

/** Receives the colour picked in a SelectionDialog. */
public interface SelectionListener {
    void onSelected(int color);
}
