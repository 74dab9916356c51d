/*
 * Receives the outcome of an asynchronous task through a and l and forwards it over binder. a
 * writes the result list into a Parcel from h() and hands it to Z with code 1, while l writes an
 * "Internal error: " message and uses code 2. kind picks the branch, and any nonzero value takes
 * the default path, which also counts a matching URI in U. When the generator's per-branch switch
 * or flag is set, each URI is then passed to N.b, rewritten by I1 when G1 matches, or unchanged
 * when the ui.t7 setting is true. RemoteException is logged and never rethrown.
 */
package app.signals;

import android.net.Uri;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.nonagon.signalgeneration.zzau;
import com.google.android.gms.internal.ads.a91;
import com.google.android.gms.internal.ads.nt;
import com.google.android.gms.internal.ads.pt;
import com.google.android.gms.internal.ads.ud_2;
import com.google.android.gms.internal.ads.ui;
import com.google.android.gms.internal.ads.vy0;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// Success / failure callback delivering generated signal URIs to the binder.

public final class SignalCallback implements a91 {
    /**
     * 0 selects the O, a0 and b0 branch in a; every other value selects the P, Y and Z branch.
     */
    public final int kind;
    public final pt binder;
    /**
     * When true, the per-URI pass in a runs even if the generator's own switch, O or P, is false.
     */
    public final boolean flag;
    public final zzau signalGenerator;

    public SignalCallback(zzau signalGenerator, pt binder, boolean flag, int kind) {
        this.kind = kind;
        this.binder = binder;
        this.flag = flag;
        this.signalGenerator = signalGenerator;
    }

    /**
     * result must be a List of Uri, and kind 0 also needs an ArrayList; a wrong type makes the
     * cast throw ClassCastException before the try is reached.
     */
    @Override
    public final void a(Object result) {
        zzau generator = this.signalGenerator;
        switch(this.kind) {
            case 0:
                ArrayList arrayList = (ArrayList) result;
                try {
                    ud_2 transport = (nt) this.binder;
                    Parcel parcel = transport.h();
                    // The full list goes to the binder first, and the per-URI loop runs only after
                    // Z returns without a RemoteException.
                    parcel.writeTypedList(arrayList);
                    transport.Z(parcel, 1);
                    if (generator.O || this.flag) {
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            Uri uri = (Uri) it.next();
                            boolean matches = zzau.G1(uri, generator.a0, generator.b0);
                            vy0 pinger = generator.N;
                            // A URI that G1 accepts against a0 and b0 is rebuilt by I1 with X and
                            // "1" before being passed to b. Other URIs are passed unchanged only
                            // while ui.t7 reads true, and are skipped otherwise.
                            if (matches) {
                                pinger.b(zzau.I1(uri, generator.X, "1").toString(), null, null);
                            } else {
                                if (((Boolean) zzbd.zzc().a(ui.t7)).booleanValue()) {
                                    pinger.b(uri.toString(), null, null);
                                }
                            }
                        }
                    }
                } catch (RemoteException e) {
                    // The exception is only logged, so the callback returns normally and its
                    // caller sees no error.
                    zzo.zzh("", e);
                }
                break;
            default:
                List list = (List) result;
                try {
                    ArrayList sharedList = zzau.i0;
                    // The first pass stops at the first URI matching Y and Z, so U grows by at
                    // most one per result; three matching URIs still add 1.
                    Iterator firstPass = list.iterator();
                    while (firstPass.hasNext()) {
                        if (zzau.G1((Uri) firstPass.next(), generator.Y, generator.Z)) {
                            generator.U.getAndIncrement();
                            break;
                        }
                    }
                    ud_2 transport = (nt) this.binder;
                    Parcel parcel = transport.h();
                    parcel.writeTypedList(list);
                    transport.Z(parcel, 1);
                    // This is the same per-URI pass as kind 0, but it is gated by P and matches
                    // against Y and Z instead of a0 and b0.
                    if (generator.P || this.flag) {
                        Iterator secondPass = list.iterator();
                        while (secondPass.hasNext()) {
                            Uri uri = (Uri) secondPass.next();
                            boolean matches = zzau.G1(uri, generator.Y, generator.Z);
                            vy0 pinger = generator.N;
                            if (matches) {
                                pinger.b(zzau.I1(uri, generator.X, "1").toString(), null, null);
                            } else {
                                if (((Boolean) zzbd.zzc().a(ui.t7)).booleanValue()) {
                                    pinger.b(uri.toString(), null, null);
                                }
                            }
                        }
                    }
                } catch (RemoteException e) {
                    zzo.zzh("", e);
                }
                break;
        }
    }

    /**
     * Both kinds send the same message: a getMessage() of "timeout" gives "Internal error:
     * timeout", and a null message gives "Internal error: null".
     */
    @Override
    public final void l(Throwable th) {
        switch(this.kind) {
            case 0:
                try {
                    String message = "Internal error: " + th.getMessage();
                    ud_2 transport = (nt) this.binder;
                    Parcel parcel = transport.h();
                    parcel.writeString(message);
                    // The two outcomes differ only in the payload written and in this code, 2 here
                    // against 1 in a.
                    transport.Z(parcel, 2);
                } catch (RemoteException e) {
                    zzo.zzh("", e);
                }
                break;
            default:
                try {
                    String message = "Internal error: " + th.getMessage();
                    ud_2 transport = (nt) this.binder;
                    Parcel parcel = transport.h();
                    parcel.writeString(message);
                    transport.Z(parcel, 2);
                } catch (RemoteException e) {
                    zzo.zzh("", e);
                }
                break;
        }
    }
}
