/*
 * Pair of flags from a device check; being boxed Booleans rather than booleans, either may be
 * null.
 */
package lang;

/** What the device check found: whether the device is on the excluded list, and whether it is listed at all. */
public final class DeviceReport {
    public final Boolean locked;
    public final Boolean supported;

    public DeviceReport(Boolean locked, Boolean supported) {
        this.locked = locked;
        this.supported = supported;
    }
}
