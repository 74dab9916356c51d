package u2;

import android.view.ContentInfo;

/**
 * Content that can give its platform ContentInfo (q).
 */
public interface h_2 {
    ContentInfo q();
}
