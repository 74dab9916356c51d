package ads;

/**
 * The app-open callback in the form TypedHolder answers it: j() when the ad was closed and k()
 * when none could show, each reaching AppOpenCallback's matching method.
 */
public interface p_2 extends AppOpenCallback {
    void j();

    void k();

    @Override
    default void onDismiss() {
        j();
    }

    @Override
    default void onFailure() {
        k();
    }
}
