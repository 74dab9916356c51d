// Stand-in for RecyclerView.LayoutManager's decorated-edge helpers, here as statics: a child's
// edge plus the item decoration inset on that side.
package androidx.recyclerview.widget;

import android.view.View;

public final class DecoratedEdges {

    public static int getDecoratedLeft(View view) {
        return view.getLeft() - ((RecyclerView.LayoutParams) view.getLayoutParams()).mDecorInsets.left;
    }

    public static int getDecoratedTop(View view) {
        return view.getTop() - ((RecyclerView.LayoutParams) view.getLayoutParams()).mDecorInsets.top;
    }

    public static int getDecoratedRight(View view) {
        return view.getRight() + ((RecyclerView.LayoutParams) view.getLayoutParams()).mDecorInsets.right;
    }

    public static int getDecoratedBottom(View view) {
        return view.getBottom() + ((RecyclerView.LayoutParams) view.getLayoutParams()).mDecorInsets.bottom;
    }
}
