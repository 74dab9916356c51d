package androidx.lifecycle;

/** The states of a lifecycle, named as Lifecycle.State names them. */
public enum o_2 {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED
}
