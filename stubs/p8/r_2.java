// Stand-in for an ads SDK component built on the application (not served by any registry).
package p8;

import android.app.Application;

public final class r_2 {
    public final Application application;

    public r_2(Application application) {
        this.application = application;
    }
}
