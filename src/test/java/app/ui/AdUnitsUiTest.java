package app.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.*;
import android.app.*;
import android.content.*;
import android.os.*;
import android.widget.*;
import androidx.appcompat.app.*;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.*;
import androidx.recyclerview.widget.*;
import com.google.android.ads.mediationtestsuite.activities.*;
import com.google.android.ads.mediationtestsuite.dataobjects.*;

import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.android.controller.*;
import org.robolectric.annotation.*;
import w6.*;
import x6.*;
import y6.*;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdUnitsUiTest {
    @Before
    public void reset() {
        AdRegistry.units.clear();
        AdRegistry.listeners.clear();
        AdRegistry.acknowledged = false;
    }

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
        args.putInt("index", 0);
        args.putInt("type", 1);
        fragment.setArguments(args);
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, fragment.recyclerView.getAdapter().getItemCount());
        assertEquals("Banner home", rowText(fragment.recyclerView, 0));
        assertTrue(AdRegistry.listeners.contains(fragment));

        // A new unit of the type reaches the started list.
        AdRegistry.add(new AdUnit("u3", "Banner settings", 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Banner settings", rowText(fragment.recyclerView, 1));

        // A row click with no host opens the unit's detail screen.
        fragment.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(ConfigurationItemDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("u3", next.getStringExtra("ad_unit"));

        controller.pause().stop().destroy();
        assertFalse(AdRegistry.listeners.contains(fragment));
    }

    @Test
    public void okAcknowledgesAndCheckBoxEnablesPositiveButton() {
        new DialogOkListener().onClick(null, DialogInterface.BUTTON_POSITIVE);
        assertTrue(AdRegistry.acknowledged);

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CheckBox box = new CheckBox(activity);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(box).setPositiveButton("OK", null).create();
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
        detail.get().h0.add(new p_2(new NetworkConfig("u1", adapter, "AdMob")));
        detail.get().h0.add(new p_2(new NetworkConfig("u1", adapter, "Other network")));
        detail.setup();
        new SearchQueryListener(detail.get(), 0).onQueryTextChange("adm");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, detail.get().i0.getCount());
        assertEquals("AdMob", detail.get().i0.getItem(0));

        AdRegistry.units.add(new AdUnit("u1", "Banner home", 1));
        AdRegistry.units.add(new AdUnit("u2", "Interstitial", 2));
        ConfigurationItemsSearchActivity search = Robolectric.buildActivity(ConfigurationItemsSearchActivity.class).setup().get();
        new SearchQueryListener(search, 1).onQueryTextSubmit("inter");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, search.c0.adapter.getCount());
        assertEquals("Interstitial", search.c0.adapter.getItem(0));
    }
}
