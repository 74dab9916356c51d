// Stand-in for RecyclerView's view-bounds callback (package-private in androidx.recyclerview as
// ViewBoundsCheck.Callback): the start and end edge of a child, margins included.
package x3;

import android.view.View;

public interface i1_2 {
    int getChildEnd(View view);

    int getChildStart(View view);
}
