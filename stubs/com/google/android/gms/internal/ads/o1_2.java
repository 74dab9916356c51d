// Stand-in for the consent SDK's debug settings (not served): C marks a test device, D forces a
// debug geography (0 none, 1 EEA, 2 outside the EEA).
package com.google.android.gms.internal.ads;

public final class o1_2 {
    public boolean C;
    public int D;

    public o1_2(int geography, int unused) {
        this.D = geography;
    }
}
