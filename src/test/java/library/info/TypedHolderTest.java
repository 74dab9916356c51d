/*
 * Exercises TypedHolder, one class whose constructor arguments pick unrelated behaviours, under
 * Robolectric. Each test builds a holder for one role and checks it against Android or library
 * objects. The roles are version text, traced component creation, menu and toolbar forwarding,
 * pointer bookkeeping across events, a ContentInfo wrapper, broadcast result codes, unsigned
 * buffer reads, a consent string and log dispatch. Log and trace output are read back through
 * Robolectric shadows.
 */
package library.info;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.*;
import android.app.*;
import android.content.*;
import android.os.*;
import android.util.*;
import android.view.*;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.SubMenuBuilder;
import androidx.collection.LongSparseArray;
import androidx.profileinstaller.*;
import org.robolectric.*;
import java.io.*;
import java.nio.*;
import java.util.*;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentRuntime;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;
import pointer.InternalPointerEvent;
import pointer.PointerInputChange;
import pointer.PointerInputData;
import pointer.PointerInputEvent;
import pointer.PointerInputEventData;
import pointer.PositionCalculator;
import s8.h1_2;
import s8.h_2;
import s8.m1_2;
import s8.m2_2;
import s8.u0_2;
import s8.z1_2;
import toolbar.ActionMenuPresenter;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TypedHolderTest {
    final Context context = RuntimeEnvironment.getApplication();

    /**
     * Returns the most recent captured log entry; it throws if nothing has been logged, so call it
     * only after the code under test has logged.
     */
    static ShadowLog.LogItem lastLog() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        return logs.get(logs.size() - 1);
    }

    @Test
    public void versionsDescribeBaseThenRegistered() {
        Set<LibraryVersion> base = new LinkedHashSet<>(Arrays.asList(new LibraryVersion("a", "1"), new LibraryVersion("b", "2")));
        TypedHolder registered = new TypedHolder(0);
        LibraryVersions versions = new LibraryVersions(base, registered);
        // Base versions come first in set order, each written as name/version and joined by
        // spaces.
        assertEquals("a/1 b/2", versions.describe());
        ((Set) registered.value).add(new LibraryVersion("c", "3"));
        assertEquals("a/1 b/2 c/3", versions.describe());
    }

    @Test
    public void tracedProviderBuildsVersionOrRunsFactoryInTraceSection() {
        ComponentContainer container = ComponentRuntime.builder(Runnable::run)
                .addComponent(Component.of(context, Context.class)).build();
        // In mode 0 the provider builds the version from the container's Context; here that is the
        // package name length followed by .0.
        VersionSource source = ctx -> ctx.getPackageName().length() + ".0";
        assertEquals(new LibraryVersion("lib", context.getPackageName().length() + ".0"),
                new TracedProvider(0, source, "lib").create(container));

        Component<Object> component = Component.builder(Object.class).name("c").factory(c -> {
            // The factory runs inside a trace section named after the provider's label, so that
            // section is the only one open.
            assertEquals(Collections.singletonList("trace-c"), new java.util.ArrayList<>(ShadowTrace.getCurrentSections()));
            throw new IllegalStateException("factory failed");
        }).build();
        try {
            new TracedProvider(1, component, "trace-c").create(container);
            fail();
        } catch (IllegalStateException expected) {
            // The section is closed even though the factory threw, leaving none open.
            assertTrue(ShadowTrace.getCurrentSections().isEmpty());
        }
    }

    @Test
    public void presenterForwardsCloseAndSubMenuOpen() {
        MenuBuilder root = new MenuBuilder(context);
        SubMenuBuilder sub = new SubMenuBuilder(context, root, (MenuItemImpl) root.add("more"));
        List<Object> seen = new ArrayList<>();
        ActionMenuPresenter presenter = new ActionMenuPresenter(root, null);
        TypedHolder holder = new TypedHolder(1, presenter);
        // While the presenter has no callback, closing does nothing and opening a submenu returns
        // false.
        holder.onCloseMenu(sub, true);
        assertFalse(holder.onOpenSubMenu(sub));
        presenter.callback = new MenuPresenter.Callback() {
            public void onCloseMenu(MenuBuilder menu, boolean all) { seen.add(menu); seen.add(all); }
            public boolean onOpenSubMenu(MenuBuilder menu) { seen.add(menu); return true; }
        };
        holder.onCloseMenu(sub, true);
        // The root menu is not forwarded: the call returns false and adds nothing, so seen ends up
        // holding only the close pair and the one submenu.
        assertFalse(holder.onOpenSubMenu(root));
        assertTrue(holder.onOpenSubMenu(sub));
        assertEquals(Arrays.asList(sub, true, sub), seen);
    }

    @Test
    public void toolbarClickReachesItsListenerAndPlacementsKeepDownPointers() {
        androidx.appcompat.widget.Toolbar toolbar = new androidx.appcompat.widget.Toolbar(
                Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get());
        MenuItem item = toolbar.getMenu().add(0, 5, 0, "five");
        List<MenuItem> clicked = new ArrayList<>();
        toolbar.setOnMenuItemClickListener(menuItem -> clicked.add(menuItem));
        // Mode 3 forwards the click to the toolbar's own listener and returns its true result.
        assertTrue(new TypedHolder(3, toolbar).onMenuItemClick(item));
        assertEquals(Collections.singletonList(item), clicked);

        // Mode 5 keeps a LongSparseArray of down pointers between buildPlacements calls.
        TypedHolder placements = new TypedHolder(5);
        PositionCalculator toView = screen -> screen - 100;
        InternalPointerEvent first = placements.buildPlacements(new PointerInputEvent(Arrays.asList(
                new PointerInputEventData(1, 10, 500, 400, true, 1f, 1, false, null, 0),
                new PointerInputEventData(2, 10, 600, 500, false, 1f, 1, false, null, 0))), toView);
        // changes is looked up by pointer id. Pointer 1 has no earlier record, so its previous
        // time and position repeat the current ones (10 and 400) and previousDown is false.
        PointerInputChange fresh = (PointerInputChange) first.changes.get(1);
        assertEquals(10, fresh.previousTime);
        assertEquals(400, fresh.previousPosition);
        assertFalse(fresh.previousDown);
        InternalPointerEvent second = placements.buildPlacements(new PointerInputEvent(Arrays.asList(
                new PointerInputEventData(1, 20, 550, 450, false, 1f, 1, false, null, 0),
                new PointerInputEventData(2, 20, 650, 550, true, 1f, 1, false, null, 0))), toView);
        // Pointer 1's previous values now come from the record stored for the first event: time
        // 10, position 400, down.
        PointerInputChange moved = (PointerInputChange) second.changes.get(1);
        assertEquals(10, moved.previousTime);
        assertEquals(400, moved.previousPosition);
        assertTrue(moved.previousDown);
        // Pointer 2 was up in the first event, so nothing was stored for it and it counts as new.
        assertFalse(((PointerInputChange) second.changes.get(2)).previousDown);
        // Pointer 1 lifted in the second event, so its record has been removed.
        assertNull(((LongSparseArray) placements.value).get(1));
    }

    @Test
    public void contentInfoWrapperReadsAndDescribes() {
        ClipData clip = ClipData.newPlainText("label", "text");
        ContentInfo info = new ContentInfo.Builder(clip, ContentInfo.SOURCE_CLIPBOARD)
                .setFlags(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT).build();
        // This constructor wraps a ContentInfo and reads each property from it; toContentInfo
        // hands back the same instance.
        TypedHolder holder = new TypedHolder(info);
        assertSame(clip, holder.getClip());
        assertEquals(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT, holder.getFlags());
        assertEquals(ContentInfo.SOURCE_CLIPBOARD, holder.getSource());
        assertSame(info, holder.toContentInfo());
        assertEquals("ContentInfoCompat{" + info + "}", holder.toString());
    }

    @Test
    public void profileResultSetsReceiverCodeAndLogsErrorsWithCause() {
        final IOException cause = new IOException("disk");
        BroadcastReceiver receiver = new ProfileInstallReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // Mode 0 with a receiver sets the ordered broadcast's result code to the given
                // code and logs the outcome.
                new TypedHolder(0, this).onResultReceived(intent.getIntExtra("code", 0), cause);
            }
        };
        context.registerReceiver(receiver, new IntentFilter("profile"), Context.RECEIVER_NOT_EXPORTED);
        final int[] result = new int[1];
        BroadcastReceiver last = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                result[0] = getResultCode();
            }
        };
        // The extra final receiver lets the test read the result code that the first receiver left
        // behind.
        context.sendOrderedBroadcast(new Intent("profile").setPackage(context.getPackageName()).putExtra("code", 7),
                null, last, null, 0, null, null);
        // Delivery is queued on the main looper, and idling it runs both receivers before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, result[0]);
        ShadowLog.LogItem log = lastLog();
        // Code 7 is logged as an error carrying the exception passed in.
        assertEquals(Log.ERROR, log.type);
        assertEquals("RESULT_IO_EXCEPTION", log.msg);
        assertSame(cause, log.throwable);
    }

    @Test
    public void unsignedBigEndianReadAndSkip() {
        ByteBuffer buffer = ByteBuffer.wrap(new byte[] {0, 0, 0, 1, -1, -1, -1, -2});
        // The buffer is set to little-endian, but reads come out big-endian: bytes 0, 0, 0, 1 read
        // as 1.
        TypedHolder holder = new TypedHolder(buffer.order(java.nio.ByteOrder.LITTLE_ENDIAN));
        assertEquals(1L, holder.readUnsignedInt());
        // Bytes -1, -1, -1, -2 are 0xFFFFFFFE, read unsigned as 4294967294 rather than -2.
        assertEquals(4294967294L, holder.readUnsignedInt());
        // A negative skip moves the position back, so the same four bytes are read again.
        holder.skip(-4);
        assertEquals(4294967294L, holder.readUnsignedInt());
    }

    @Test
    public void consentStringFollowsTypeOrderAndCodes() {
        TypedHolder holder = new TypedHolder(26);
        assertEquals("10000", holder.toString());
        holder.setConsentFromCode(z1_2.AD_STORAGE, -30);
        holder.setConsentFromCode(z1_2.ANALYTICS_STORAGE, 0);
        holder.setConsentFromCode(z1_2.AD_USER_DATA, 30);
        holder.putConsentStatus(z1_2.AD_PERSONALIZATION, h_2.MANIFEST);
        // The four settings rewrite the last four digits, turning 10000 into 13142.
        assertEquals("13142", holder.toString());
    }

    @Test
    public void logDispatchPicksTargetByKindAndFlags() {
        TypedHolder holder = new TypedHolder(0, new h1_2(new m1_2(context, new u0_2())));
        // Columns are kind, first flag, second flag, expected level and expected message. Kinds 1
        // to 5 map to DEBUG, ERROR, INFO, VERBOSE and WARN, and the unknown kind 9 falls back to
        // INFO. The first flag adds an internal: prefix and the second a service: prefix; with
        // both set, only internal: appears.
        Object[][] cases = {
                {1, false, false, Log.DEBUG, "m: x"},
                {2, true, true, Log.ERROR, "internal: m: x"},
                {2, false, false, Log.ERROR, "m: x"},
                {2, false, true, Log.ERROR, "service: m: x"},
                {3, false, false, Log.INFO, "m: x"},
                {4, false, false, Log.VERBOSE, "m: x"},
                {5, true, false, Log.WARN, "internal: m: x"},
                {5, false, true, Log.WARN, "service: m: x"},
                {9, false, false, Log.INFO, "m: x"},
        };
        for (Object[] c : cases) {
            holder.dispatchLog((Integer) c[0], "m", Arrays.asList("x"), (Boolean) c[1], (Boolean) c[2]);
            assertEquals(Arrays.toString(c), c[3], lastLog().type);
            assertEquals(Arrays.toString(c), c[4], lastLog().msg);
        }
        // Arguments follow the message after a colon, joined with commas.
        holder.dispatchLog(3, "m", Arrays.asList("x", "y"), false, false);
        assertEquals("m: x, y", lastLog().msg);
        holder.dispatchLog(3, "m", Arrays.asList(1, 2, 3, 4), false, false);
        // With four arguments only the bare message is logged.
        assertEquals("m", lastLog().msg);
        try {
            // When the holder is built with null in place of its inner dependency, it throws
            // instead of logging.
            new TypedHolder(0, new h1_2(new m1_2(context, null))).dispatchLog(1, "m", Arrays.asList(), false, false);
            fail();
        } catch (IllegalStateException expected) {
        }

        TypedHolder client = new TypedHolder(0, new m2_2(new m1_2(context, new u0_2())));
        Bundle params = new Bundle();
        params.putString("k", "v");
        // A null first argument logs a line with auto and _err followed by the bundle, while a
        // non-null one throws.
        client.i(null, params, null);
        assertEquals("Logging event: auto, _err, " + params, lastLog().msg);
        try {
            client.i("key", params, null);
            fail();
        } catch (IllegalStateException expected) {
        }
    }
}
