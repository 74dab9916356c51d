/*
 * Builds a colour picker in two steps: prepare creates the grid and the dialog, then show displays
 * it, so prepare must run first. listener must be set before any swatch is tapped.
 */
package dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.GridLayout;

/**
 * Colour choice: a grid of swatches, the current colour marked; a tap hands the colour to the
 * listener and closes the dialog.
 */
public class SelectionDialog {
    // The settings screen's six defaults first, then plain colours.
    public static final int[] COLORS = {0xFFFF0004, 0xFF00FF55, 0xFF0038EA, 0xFF41FFE9, 0xFFCD00FF, 0xFFFFE56F,
            Color.WHITE, Color.YELLOW, 0xFFFF9800, Color.GREEN, Color.BLUE, Color.GRAY};
    public final Context context;
    public final int color;
    public SelectionListener listener;
    public AlertDialog dialog;

    public SelectionDialog(Context context, int color) {
        this.context = context;
        this.color = color;
    }

    public void prepare() {
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(4);
        // Converts 48 dp to pixels; at density 2.0 this gives 96-pixel squares.
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        dialog = new AlertDialog.Builder(context).setTitle("Colour").setView(grid).create();
        for (final int swatch : COLORS) {
            View view = new View(context);
            view.setBackgroundColor(swatch);
            // Each swatch is labelled with its ARGB value as eight hex digits; Color.WHITE reads
            // as #FFFFFFFF.
            view.setContentDescription(String.format("#%08X", swatch));
            // Only an exact ARGB match marks the current colour, so a colour not in COLORS marks
            // no swatch.
            view.setSelected(swatch == color);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            // These margins are raw pixels, unlike the dp-scaled size.
            params.setMargins(8, 8, 8, 8);
            grid.addView(view, params);
            view.setOnClickListener(v -> {
                // The listener gets the colour before the dialog closes.
                listener.onSelected(swatch);
                dialog.dismiss();
            });
        }
    }

    public void show() {
        dialog.show();
    }
}
