// Stand-in for the Google Mobile Ads mediation test suite's search screen (not served by any
// registry): its result list (c0) shows every registered ad unit by name through a filterable
// adapter.
package com.google.android.ads.mediationtestsuite.activities;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.ui.AdRegistry;

public class ConfigurationItemsSearchActivity extends AppCompatActivity {
    /** The result list. */
    public static final class Results {
        public ArrayAdapter adapter;
    }

    public final Results c0 = new Results();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList names = new ArrayList();
        for (Object unit : AdRegistry.units) {
            names.add(((app.ui.AdUnit) unit).name);
        }
        c0.adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, names);
        ListView list = new ListView(this);
        list.setAdapter(c0.adapter);
        setContentView(list);
    }
}
