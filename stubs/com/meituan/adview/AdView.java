package com.meituan.adview;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stands in for AdView of the larger app's ads (ads host: not rebuilt). It loads no ad: it stays
 * empty and hidden, so its item click listener is never called.
 */
public class AdView extends FrameLayout {
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view);
    }

    public AdView(Context context) {
        super(context);
        setVisibility(GONE);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
