/*
 * Wrapper that ties an observer's activity to a lifecycle owner and removes it from the LiveData
 * once the owner is destroyed.
 */
package livedata;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

/** An observer of an ExposedLiveData that is active while its owner is started and leaves when it is destroyed. */
public final class LifecycleBoundObserver extends ObserverWrapper implements LifecycleEventObserver {
    public final LifecycleOwner owner;

    public LifecycleBoundObserver(ExposedLiveData liveData, LifecycleOwner owner, Observer observer) {
        super(liveData, observer);
        this.owner = owner;
    }

    @Override
    public boolean shouldBeActive() {
        // Started and resumed owners count as active; created or stopped ones do not.
        return owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Destruction is checked first, so the observer is removed from the LiveData and detached
        // from the lifecycle instead of only going inactive.
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            liveData.removeObserver(observer);
            return;
        }
        activeStateChanged(shouldBeActive());
    }

    @Override
    public boolean isAttachedTo(LifecycleOwner owner) {
        return this.owner == owner;
    }

    @Override
    public void detachObserver() {
        // Called from removeObserver, so lifecycle events stop reaching this wrapper.
        owner.getLifecycle().removeObserver(this);
    }
}
