package androidx.lifecycle;

/**
 * The process lifecycle owner (minified name), over the served ProcessLifecycleOwner: K is the
 * one instance, H.a(observer) registers an e_2 whose s is called on each ON_START of the app.
 */
public final class m0_2 implements w_2 {

    public static final m0_2 K = new m0_2();

    public final Registry H = new Registry();

    private m0_2() {
    }

    @Override
    public Lifecycle getLifecycle() {
        return ProcessLifecycleOwner.get().getLifecycle();
    }

    public final class Registry {
        public void a(final e_2 observer) {
            getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_START) {
                        observer.s(m0_2.this);
                    }
                }
            });
        }
    }
}
