// Stand-in for the consent SDK's consent information (not served): holds the last answer of the
// consent request for the process and tells whether ads may be requested.
package consentcore;

import android.content.Context;

public final class ConsentStatusStore {
    public static final int UNKNOWN = 0;
    public static final int NOT_REQUIRED = 1;
    public static final int REQUIRED = 2;
    public static final int OBTAINED = 3;

    private static ConsentStatusStore instance;

    public final Object lock = new Object();
    public boolean requestCalled;
    public int status = UNKNOWN;
    public final ConsentRequester requester;

    private ConsentStatusStore(Context context) {
        this.requester = new ConsentRequester(this, context.getApplicationContext());
    }

    public static synchronized ConsentStatusStore getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentStatusStore(context);
        }
        return instance;
    }

    /** Ads may be requested once the answer says consent is not required or was given. */
    public boolean canShowAds() {
        synchronized (lock) {
            return status == NOT_REQUIRED || status == OBTAINED;
        }
    }

    public boolean isFormRequired() {
        synchronized (lock) {
            return status == REQUIRED;
        }
    }
}
