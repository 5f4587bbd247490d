// Stand-in for the hplus "ripper" block framework: a plain divider under an item, of a height in
// dp and a colour.
package com.meituan.android.hplus.ripper.layout.recycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerDecoration extends RecyclerDecorationBase {

    private final float density;
    private final Paint paint = new Paint();
    private int height;

    public DividerDecoration(Context context) {
        this.density = context.getResources().getDisplayMetrics().density;
        this.height = 1;
    }

    public void setHeight(int heightDp) {
        this.height = heightDp;
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    private int heightPx() {
        return Math.max(0, Math.round(height * density));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, Bundle item, RecyclerView recyclerView) {
        outRect.set(0, 0, 0, heightPx());
    }

    @Override
    public void onDraw(Canvas canvas, View view, Bundle item, RecyclerView recyclerView) {
        int top = view.getBottom();
        canvas.drawRect(view.getLeft(), top, view.getRight(), top + heightPx(), paint);
    }
}
