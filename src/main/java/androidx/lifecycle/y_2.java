package androidx.lifecycle;

/** The lifecycle of an owner: d follows its current state, and a(observer) adds an observer to it. */
public final class y_2 implements LifecycleEventObserver {
    public final LifecycleOwner owner;
    public o_2 d;

    public y_2(LifecycleOwner owner) {
        this.owner = owner;
        this.d = o_2.valueOf(owner.getLifecycle().getCurrentState().name());
        owner.getLifecycle().addObserver(this);
    }

    public void a(LifecycleObserver observer) {
        owner.getLifecycle().addObserver(observer);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        d = o_2.valueOf(source.getLifecycle().getCurrentState().name());
    }
}
