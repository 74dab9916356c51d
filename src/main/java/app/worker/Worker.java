/*
 * Plays two roles, and value must match the role in use. onClick casts value to AdUnitsFragment
 * and takes the unit from the clicked row's tag. getParameters casts value to AdUnit and returns
 * the id and format under the event type select_ad_unit.
 */
package app.worker;

import android.content.Intent;
import android.view.View;

import app.ui.AdUnit;
import app.ui.AdUnitsFragment;
import app.ui.TestSuiteEvent;

import com.google.android.ads.mediationtestsuite.activities.ConfigurationItemDetailActivity;

import java.util.HashMap;

/**
 * Test-suite work by kind. Kind 21 handles a click on an AdUnitsFragment row (the unit is the
 * row's tag): the adapter's host takes it when set, else the unit's detail screen opens. Kind 22
 * is the event of an ad unit being selected.
 */
public final class Worker implements View.OnClickListener, TestSuiteEvent {
    public final int kind;
    public final Object value;

    public Worker(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void onClick(View view) {
        AdUnit unit = (AdUnit) view.getTag();
        AdUnitsFragment fragment = (AdUnitsFragment) value;
        // A host set on the adapter takes precedence; the detail screen opens only when there is
        // none.
        if (fragment.adapter.host != null) {
            fragment.adapter.host.onAdUnitClicked(unit);
            return;
        }
        Intent intent = new Intent(fragment.requireActivity(), ConfigurationItemDetailActivity.class);
        // Only the unit's id is passed, under the extra "ad_unit".
        intent.putExtra("ad_unit", unit.id);
        fragment.startActivity(intent);
    }

    @Override
    public HashMap getParameters() {
        AdUnit unit = (AdUnit) value;
        HashMap parameters = new HashMap();
        parameters.put("ad_unit", unit.id);
        // The format is sent as its decimal string; for example, 2 becomes "2".
        parameters.put("format", String.valueOf(unit.format));
        return parameters;
    }

    @Override
    public String getEventType() {
        return "select_ad_unit";
    }
}
