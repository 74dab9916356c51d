// Stand-in for the Google Mobile Ads mediation test suite's ad unit detail screen (not served by
// any registry): its network configurations (h0, app.ui.NetworkConfigItem items), the list adapter showing them
// (i0, filterable), and the batch load it runs (k0).
package com.google.android.ads.mediationtestsuite.activities;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ads.mediationtestsuite.dataobjects.BatchAdRequestManager;

import java.util.ArrayList;

public class ConfigurationItemDetailActivity extends AppCompatActivity {
    /** Request code of the screens this one starts. */
    public static final int l0 = 1;

    public final ArrayList h0 = new ArrayList();
    public ArrayAdapter i0;
    public BatchAdRequestManager k0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList labels = new ArrayList();
        for (Object item : h0) {
            labels.add(String.valueOf(((app.ui.NetworkConfigItem) item).networkConfig));
        }
        i0 = new ArrayAdapter(this, android.R.layout.simple_list_item_1, labels);
        ListView list = new ListView(this);
        list.setAdapter(i0);
        setContentView(list);
    }
}
