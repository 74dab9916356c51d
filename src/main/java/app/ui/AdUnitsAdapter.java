/*
 * RecyclerView adapter over a list of AdUnit objects held by the caller. getItemCount reads that
 * list each time, so the caller edits the list and then notifies the adapter. Each row is a plain
 * padded TextView whose binding sets its text, its tag and the shared click listener.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Shows ad units one row each, by name; a row click goes to callback with the unit as the
 * row's tag.
 */
public final class AdUnitsAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List units;
    public AdUnitsHost host;
    /**
     * Not set by the constructor; rows bound while it is null get no click listener.
     */
    public View.OnClickListener callback;

    public AdUnitsAdapter(Context context, List units, AdUnitsHost host) {
        this.context = context;
        this.units = units;
        this.host = host;
    }

    @Override
    public int getItemCount() {
        return units.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(context);
        // These padding values are pixels, not dp.
        row.setPadding(32, 24, 32, 24);
        row.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The subclass is anonymous because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(row) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AdUnit unit = (AdUnit) units.get(position);
        TextView row = (TextView) holder.itemView;
        row.setText(unit.name);
        // The tag carries the unit, so one shared listener can tell which row was clicked.
        row.setTag(unit);
        row.setOnClickListener(callback);
    }
}
