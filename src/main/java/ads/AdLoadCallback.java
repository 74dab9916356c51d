package ads;

/**
 * Outcome receiver of a native ad load. The loaders and listeners cast it to NativeAdCallback,
 * which declares onAdLoaded and onAdFailedToLoad.
 */
public interface AdLoadCallback {
}
