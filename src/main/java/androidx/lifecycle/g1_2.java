package androidx.lifecycle;

/**
 * Gives the ViewModel of a class from the store, made by the factory when the store has none. The
 * creation extras are the owner's default arguments, which the served factory already reads
 * from the owner itself.
 */
public final class g1_2 {
    public final ViewModelStore store;
    public final ViewModelProvider.Factory factory;
    public final Object extras;

    public g1_2(ViewModelStore store, ViewModelProvider.Factory factory, Object extras) {
        this.store = store;
        this.factory = factory;
        this.extras = extras;
    }

    public ViewModel a(Class modelClass) {
        return new ViewModelProvider(store, factory).get(modelClass);
    }
}
