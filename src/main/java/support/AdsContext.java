/*
 * An immutable pair of an interstitial load's kind and the activity that asked for it.
 */
package support;

/**
 * What an interstitial load runs for: its kind and the activity that asked, which a retry loads
 * for again.
 */
public final class AdsContext {
    public final int kind;
    public final Object activity;

    public AdsContext(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }
}
