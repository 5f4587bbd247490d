// Stand-in for the hplus "ripper" block framework: a decoration of one item of a recycler layout;
// the Bundle is the item's (see RecyclerItemProvider).
package com.meituan.android.hplus.ripper.layout.recycler;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class RecyclerDecorationBase {

    public void getItemOffsets(Rect outRect, View view, Bundle item, RecyclerView recyclerView) {
    }

    public void onDraw(Canvas canvas, View view, Bundle item, RecyclerView recyclerView) {
    }

    public void onDrawOver(Canvas canvas, View view, Bundle item, RecyclerView recyclerView) {
    }
}
