/*
 * Backs a RecyclerView of languages with a single highlighted row. selectedCode resolves the
 * selection lazily, and both the bind path and outside callers use it. A tap moves the selection
 * by redrawing only the old row and the new one. languages holds LanguageItem objects and must be
 * filled before the first bind or read.
 */
package com.sdk.introsplash.language;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentetor.flashlight.flashalert.sosflash.R;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The language grid. One language is picked at a time: at first the device's own when listed,
 * else the first one; a tap picks another.
 */
public final class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.Holder> {
    public Activity activity;
    /**
     * A raw list; every read casts its entries to LanguageItem.
     */
    public ArrayList languages = new ArrayList();
    /** The picked row, -1 until the first bind or read. */
    public int selected = -1;

    public String selectedCode() {
        // Resolves only once. It starts at row 0 and then takes the device language's row. The
        // loop does not stop at a match, so the last match wins: with device language en and rows
        // fr, en, selected becomes 1.
        if (selected < 0) {
            selected = 0;
            String device = Locale.getDefault().getLanguage();
            for (int i = 0; i < languages.size(); i++) {
                if (device.equalsIgnoreCase(((LanguageItem) languages.get(i)).code)) {
                    selected = i;
                }
            }
        }
        return ((LanguageItem) languages.get(selected)).code;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sdk_item_language, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        LanguageItem item = (LanguageItem) languages.get(position);
        holder.flag.setImageResource(item.flag);
        holder.name.setText(item.name);
        // Called for its side effect, so selected is fixed before the highlight comparison below.
        selectedCode();
        holder.itemView.setBackgroundResource(position == selected ? R.color.sdk_start_item_selected : R.color.sdk_start_item);
        holder.itemView.setOnClickListener(v -> {
            int previous = selected;
            // getAdapterPosition gives the row's current place, not the position captured when it
            // was bound.
            selected = holder.getAdapterPosition();
            if (previous >= 0) {
                // Redraws the old row to clear its highlight, then the new row so it shows as
                // selected.
                notifyItemChanged(previous);
            }
            notifyItemChanged(selected);
        });
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView flag;
        public final TextView name;

        public Holder(View view) {
            super(view);
            flag = view.findViewById(R.id.ivFlag);
            name = view.findViewById(R.id.tvLanguageName);
        }
    }
}
