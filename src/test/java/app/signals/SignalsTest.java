package app.signals;

import static org.junit.Assert.*;
import android.app.*;
import android.net.*;
import android.os.*;
import android.util.*;
import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.ads.nonagon.signalgeneration.zzau;
import com.google.android.gms.ads.nonagon.signalgeneration.zzu;
import com.google.android.gms.ads.nonagon.signalgeneration.zzv;
import com.google.android.gms.internal.ads.nt;
import com.google.android.gms.internal.ads.ui;
import com.google.android.gms.internal.ads.vy0;
import java.util.*;

import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignalsTest {
    /** Stand-in binder: records each transaction's code and payload, or fails them all. */
    static final class RecordingBinder extends Binder {
        /**
         * Code and payload are added alternately, two entries per transaction, so tests compare it
         * with flat lists such as 1 followed by the URI list.
         */
        final ArrayList<Object> received = new ArrayList<>();
        boolean fail;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (fail) {
                throw new RemoteException("gone");
            }
            // Reading the interface token first moves the parcel past the header to the payload,
            // and throws if the caller wrote a different descriptor.
            data.enforceInterface(nt.DESCRIPTOR);
            received.add(code);
            // Code 1 carries a typed Uri list and any other code a single string, which in these
            // tests is the error text sent with code 2.
            received.add(code == 1 ? data.createTypedArrayList(Uri.CREATOR) : data.readString());
            // A no-exception header tells the reading side that the call returned normally.
            reply.writeNoException();
            return true;
        }
    }

    final ArrayList<String> pings = new ArrayList<>();
    final vy0 pinger = new vy0() {
        @Override
        public void b(String url, Map headers, byte[] body) {
            pings.add(url);
        }
    };
    final RecordingBinder binder = new RecordingBinder();
    final Uri match = Uri.parse("https://ads.example.com/sig/one?a=1&m=0");
    final Uri other = Uri.parse("https://cdn.example.org/x");

    /**
     * Each call builds a new generator, so fields a test sets on it stay in that test. All four
     * lists hold the host and path segment of match, which other shares neither of.
     */
    zzau generator() {
        zzau generator = new zzau(pinger, "m");
        generator.a0 = Arrays.asList("example.com");
        generator.b0 = Arrays.asList("/sig/");
        generator.Y = Arrays.asList("example.com");
        generator.Z = Arrays.asList("/sig/");
        return generator;
    }

    @After
    public void resetFlags() {
        zzbd.zzc().values.clear();
    }

    @Test
    public void cacheEvictsOldestBeyondLimitAndRecordsIt() {
        zzv config = new zzv(2);
        SignalCache cache = new SignalCache(config);
        cache.put("a", new zzu("sa"));
        cache.put("b", new zzu("sb"));
        assertTrue(config.f.isEmpty());
        cache.put("c", new zzu("sc"));
        // Putting c past the limit of 2 drops a, the oldest, leaving b then c in order.
        assertEquals(Arrays.asList("b", "c"), new ArrayList<>(cache.keySet()));
        assertEquals(Arrays.asList(new Pair<>("a", "sa")), config.f);
    }

    @Test
    public void successDeliversUrisThenPingsWhenGated() {
        zzau generator = generator();
        ArrayList<Uri> uris = new ArrayList<>(Arrays.asList(match, other));
        // Gate off: delivered with code 1, nothing pinged.
        new SignalCallback(generator, new nt(binder), false, 0).a(uris);
        assertEquals(Arrays.asList(1, uris), binder.received);
        assertTrue(pings.isEmpty());
        // Constructor flag on: the match is pinged with the marker set to 1, the other is not.
        new SignalCallback(generator, new nt(binder), true, 0).a(uris);
        assertEquals(Arrays.asList("https://ads.example.com/sig/one?a=1&m=1"), pings);
        // Generator gate O and the t7 setting on: the other URI is pinged unchanged too.
        pings.clear();
        generator.O = true;
        zzbd.zzc().values.put(ui.t7, true);
        new SignalCallback(generator, new nt(binder), false, 0).a(uris);
        assertEquals(Arrays.asList("https://ads.example.com/sig/one?a=1&m=1", other.toString()), pings);
    }

    @Test
    public void otherKindCountsOneHitPerResultAndUsesItsOwnGate() {
        zzau generator = generator();
        generator.O = true;
        ArrayList<Uri> uris = new ArrayList<>(Arrays.asList(match, match, other));
        new SignalCallback(generator, new nt(binder), false, 1).a(uris);
        // Three results, two of them matching, raise U by one per call, not per URI: 1 after the
        // first call, 2 after the second.
        assertEquals(1, generator.U.get());
        assertEquals(Arrays.asList(1, uris), binder.received);
        assertTrue(pings.isEmpty());
        generator.P = true;
        new SignalCallback(generator, new nt(binder), false, 1).a(uris);
        assertEquals(2, generator.U.get());
        // With P set as well, the same three URIs bring two pings in this call.
        assertEquals(2, pings.size());
    }

    @Test
    public void failureSendsMessageAndFailedDeliverySkipsPings() {
        new SignalCallback(generator(), new nt(binder), false, 0).l(new IllegalStateException("boom"));
        new SignalCallback(generator(), new nt(binder), false, 1).l(new IllegalStateException());
        // The message is "Internal error: " plus the exception's message, so an exception built
        // without one yields the text null.
        assertEquals(Arrays.asList(2, "Internal error: boom", 2, "Internal error: null"), binder.received);
        // With the binder throwing RemoteException, a must absorb the failure, since the test
        // would otherwise fail, and no ping is sent even though the constructor asked for pinging.
        binder.fail = true;
        new SignalCallback(generator(), new nt(binder), true, 0).a(new ArrayList<>(Arrays.asList(match)));
        assertTrue(pings.isEmpty());
    }
}
