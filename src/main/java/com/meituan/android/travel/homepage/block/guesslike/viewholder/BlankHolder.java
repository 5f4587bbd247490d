/*
 * RecyclerView holder that wraps any item view and adds no fields or behaviour.
 */
package com.meituan.android.travel.homepage.block.guesslike.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class BlankHolder extends RecyclerView.ViewHolder {
    public BlankHolder(View v) {
        super(v);
    }
}
