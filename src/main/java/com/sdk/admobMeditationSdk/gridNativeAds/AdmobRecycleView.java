/*
 * RecyclerView subclass whose only constructor, protected, passes null context and attributes.
 */
package com.sdk.admobMeditationSdk.gridNativeAds;

import androidx.recyclerview.widget.RecyclerView;

public class AdmobRecycleView extends RecyclerView {
    protected AdmobRecycleView() {
        super(null, null);
    }
}
