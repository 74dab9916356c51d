/*
 * A plain mutable holder; both unit ids stay null until they are assigned.
 */
package config;

/**
 * The ad unit ids the ads core starts with.
 */
public final class AdsConfigBuilder {
    public String openAdUnit;
    public String interAdUnit;
}
