/*
 * Drives the ad-unit screens under Robolectric. AdUnitsFragment lists the AdRegistry units of one
 * type and follows later additions while it is a registered listener. DialogOkListener and
 * ShowCheckBoxListener react to dialog buttons and checkbox state. SearchQueryListener filters
 * lists on two screens, chosen by its second argument. DialogClickListener, TypedHolder and
 * PageChangeListener act on the detail and home activities. AdRegistry keeps units, listeners and
 * the acknowledged flag in static fields, so reset clears all three before each test.
 */
package app.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.fentetor.flashlight.flashalert.sosflash.R;
import com.google.android.ads.mediationtestsuite.activities.*;
import com.google.android.ads.mediationtestsuite.dataobjects.*;
import library.info.TypedHolder;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdUnitsUiTest {
    @Before
    public void reset() {
        AdRegistry.units.clear();
        AdRegistry.listeners.clear();
        AdRegistry.acknowledged = false;
    }

    /**
     * Rows are only bound after layout, so the recycler is measured and laid out in a 1080 by 1920
     * area before the holder is looked up. Each row's item view is expected to be a TextView.
     */
    static String rowText(RecyclerView recycler, int position) {
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 1920);
        return ((TextView) recycler.findViewHolderForAdapterPosition(position).itemView).getText().toString();
    }

    @Test
    public void fragmentListsUnitsOfItsTypeWhileStarted() {
        AdRegistry.units.add(new AdUnit("u1", "Banner home", 1));
        AdRegistry.units.add(new AdUnit("u2", "Interstitial", 2));
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        AdUnitsFragment fragment = new AdUnitsFragment();
        Bundle args = new Bundle();
        // Type 1 selects which units are listed: u1 of type 1 appears and u2 of type 2 does not,
        // giving one row.
        args.putInt("index", 0);
        args.putInt("type", 1);
        fragment.setArguments(args);
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, fragment.recyclerView.getAdapter().getItemCount());
        assertEquals("Banner home", rowText(fragment.recyclerView, 0));
        // The fragment is a registered listener once started.
        assertTrue(AdRegistry.listeners.contains(fragment));

        // Adding through AdRegistry.add after the fragment started reaches it as a listener, and
        // the new type-1 unit shows as the second row once the looper is idled.
        AdRegistry.add(new AdUnit("u3", "Banner settings", 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Banner settings", rowText(fragment.recyclerView, 1));

        // Clicking a row starts ConfigurationItemDetailActivity with that unit's id in the ad_unit
        // extra, here u3.
        fragment.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(ConfigurationItemDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("u3", next.getStringExtra("ad_unit"));

        // Stopping and destroying the activity takes the fragment out of the listeners, so no
        // later AdRegistry.add reaches a destroyed fragment.
        controller.pause().stop().destroy();
        assertFalse(AdRegistry.listeners.contains(fragment));
    }

    @Test
    public void okAcknowledgesAndCheckBoxEnablesPositiveButton() {
        // The dialog argument is null, so the positive branch of DialogOkListener must not use it.
        new DialogOkListener().onClick(null, DialogInterface.BUTTON_POSITIVE);
        assertTrue(AdRegistry.acknowledged);

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CheckBox box = new CheckBox(activity);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(box).setPositiveButton("OK", null).create();
        // The show listener runs only once the dialog's buttons exist, which getButton needs. It
        // keeps the positive button disabled until the box is checked.
        dialog.setOnShowListener(new ShowCheckBoxListener(box));
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        box.setChecked(true);
        assertTrue(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
    }

    @Test
    public void queryFiltersTheHostsList() {
        ActivityController<ConfigurationItemDetailActivity> detail = Robolectric.buildActivity(ConfigurationItemDetailActivity.class);
        NetworkAdapter adapter = new NetworkAdapter(AdFormat.BANNER, "com.example.Adapter");
        // h0 is filled before setup runs the activity's creation, so both hosts are present when
        // the list is built.
        detail.get().h0.add(new NetworkConfigItem(new NetworkConfig("u1", adapter, "AdMob")));
        detail.get().h0.add(new NetworkConfigItem(new NetworkConfig("u1", adapter, "Other network")));
        detail.setup();
        // Argument 0 targets the detail screen. The text "adm" keeps only the first host, whose
        // name contains it when case is ignored.
        new SearchQueryListener(detail.get(), 0).onQueryTextChange("adm");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, detail.get().i0.getCount());
        assertEquals("AdMob", detail.get().i0.getItem(0));

        AdRegistry.units.add(new AdUnit("u1", "Banner home", 1));
        AdRegistry.units.add(new AdUnit("u2", "Interstitial", 2));
        ConfigurationItemsSearchActivity search = Robolectric.buildActivity(ConfigurationItemsSearchActivity.class).setup().get();
        // Argument 1 targets the search screen's units, and a submit filters as a text change
        // does: "inter" leaves only Interstitial.
        new SearchQueryListener(search, 1).onQueryTextSubmit("inter");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, search.c0.adapter.getCount());
        assertEquals("Interstitial", search.c0.adapter.getItem(0));
    }
    @Test
    public void dialogClicksActOnTheirScreensAndPageReportsUnit() {
        ActivityController<ConfigurationItemDetailActivity> detail = Robolectric.buildActivity(ConfigurationItemDetailActivity.class);
        detail.get().h0.add(new NetworkConfigItem(new NetworkConfig("u1", new NetworkAdapter(AdFormat.BANNER, "a.B"), "AdMob")));
        detail.setup();
        MenuItem load = new MenuBuilder(detail.get()).add(0, R.id.gmts_load_ads, 0, "Load");
        // The load menu item is handled with true and opens a loading dialog, which then is the
        // latest dialog.
        assertTrue(new TypedHolder(0, detail.get()).onMenuItemClick(load));
        Dialog loading = ShadowDialog.getLatestDialog();
        // Choice 0 on the loading dialog sets cancelled in k0 but leaves the dialog showing.
        new DialogClickListener(detail.get(), 0).onClick(loading, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(detail.get().k0.cancelled);
        assertTrue(loading.isShowing());
        // A second load runs to its end: the only recorded result is No fill, and the latest
        // dialog is closed.
        new TypedHolder(0, detail.get()).onMenuItemClick(load);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("No fill", detail.get().k0.results.values().iterator().next());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.e0.k.add(new AdUnitItem(new AdUnit("u1", "Banner home", 1)));
        // Selecting page 0 logs a select_ad_unit event under the TestSuiteEvent tag with the
        // unit's id and format.
        new PageChangeListener(home, 0).onPageSelected(0);
        assertTrue(ShadowLog.getLogsForTag("TestSuiteEvent").get(0).msg.endsWith("select_ad_unit {ad_unit=u1, format=1}"));
        // Argument 1 on the home screen makes a click finish it.
        new DialogClickListener(home, 1).onClick(null, 0);
        assertTrue(home.isFinishing());

        // The one-argument constructor opens a help page through an ACTION_VIEW intent.
        new DialogClickListener(home).onClick(null, 0);
        Intent guide = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, guide.getAction());
        assertEquals("support.google.com", guide.getData().getHost());
    }
}
