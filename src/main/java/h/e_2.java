package h;

import android.view.View;

/**
 * Dialog parameters: the content view (t) or its layout (s), and whether it can be cancelled (n).
 */
public class e_2 {
    public View t;
    public int s;
    public boolean n = true;
}
