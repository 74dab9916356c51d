package androidx.lifecycle;

/**
 * A lifecycle owner (minified name) as the app's observers receive it.
 */
public interface w_2 extends LifecycleOwner {
}
