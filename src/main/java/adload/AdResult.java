package adload;

/**
 * The outcome an AdLoadListener receives.
 */
public interface AdResult {
}
