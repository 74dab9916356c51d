/*
 * Filters an activity's list adapter as the user types or submits a search, and both callbacks
 * apply the same filter and return false.
 */
package app.ui;

import com.google.android.ads.mediationtestsuite.activities.ConfigurationItemDetailActivity;
import com.google.android.ads.mediationtestsuite.activities.ConfigurationItemsSearchActivity;

import androidx.appcompat.app.AppCompatActivity;

import androidx.appcompat.widget.SearchView;

// What it does depends on kind; host is the activity whose list gets filtered by the query.

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final int kind;
    public final AppCompatActivity host;

    /**
     * target must match kind: a ConfigurationItemDetailActivity for 0, and a
     * ConfigurationItemsSearchActivity for any other value.
     */
    public SearchQueryListener(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.host = target;
    }

    /**
     * Returning false leaves the submit to SearchView's default handling.
     */
    @Override public final boolean onQueryTextSubmit(String query) {
        switch (kind) {
            // kind 0 filters the detail activity's i0; any other kind filters the search
            // activity's c0.adapter.
            case 0:
                ((ConfigurationItemDetailActivity)host).i0.getFilter().filter(query);
                break;
            default:
                ((ConfigurationItemsSearchActivity)host).c0.adapter.getFilter().filter(query);
                break;
        }
        return false;
    }

    /**
     * Filtering runs on every change, so each keystroke refilters the list and a later submit
     * repeats the same query.
     */
    @Override public final boolean onQueryTextChange(String query) {
        switch (kind) {
            case 0:
                ((ConfigurationItemDetailActivity)host).i0.getFilter().filter(query);
                break;
            default:
                ((ConfigurationItemsSearchActivity)host).c0.adapter.getFilter().filter(query);
                break;
        }
        return false;
    }
}
