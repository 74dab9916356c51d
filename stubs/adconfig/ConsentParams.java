// Stand-in for the consent SDK's request parameters (not served).
package adconfig;

import com.google.android.gms.internal.ads.o1_2;

public final class ConsentParams {
    public boolean underAgeOfConsent;
    public String appId;
    public o1_2 debugSettings;
}
