/*
 * Controls folding for FoldContainer: how many adapter items to show, and the expand or collapse
 * view, which rebuildViews requests with a null convertView and the container as parent.
 */
package com.meituan.android.travel.widgets.fold;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

public interface FoldViewProvider {
    int getVisibleCount(@NonNull FoldAdapter adapter);

    View getExpandView(@NonNull FoldAdapter adapter, View convertView, @NonNull ViewGroup parent);

    View getCollapseView(@NonNull FoldAdapter adapter, View convertView, @NonNull ViewGroup parent);
}
