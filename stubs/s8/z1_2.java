// Stand-in for the measurement library's consent types (not served by any registry).
package s8;

public enum z1_2 {
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA,
    AD_PERSONALIZATION
}
