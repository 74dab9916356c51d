// Stand-in for the Google Mobile Ads mediation test suite's home screen (not served by any
// registry): the pages of its pager, one AdUnitItem each, in e0.k.
package com.google.android.ads.mediationtestsuite.activities;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class HomeActivity extends AppCompatActivity {
    /** The pager's pages. */
    public static final class Pages {
        public final ArrayList k = new ArrayList();
    }

    public final Pages e0 = new Pages();
}
