// Stand-in for RecyclerView's view-bounds callback (package-private in androidx.recyclerview as
// ViewBoundsCheck.Callback): the start and end edge of a child, margins included.
package androidx.recyclerview.widget;

import android.view.View;

public interface ViewBoundsCallback {
    int getChildEnd(View view);

    int getChildStart(View view);
}
