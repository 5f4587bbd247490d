/*
 * Holds a RecommendViewModel as the ValueHolder value, set at construction, plus a visible flag
 * that starts true.
 */
package com.meituan.android.travel.buy.common.block.visitor.viewmodel;

import com.meituan.android.ripperweaver.model.ValueHolder;

public class VisitorBlockViewModel extends ValueHolder<RecommendViewModel> {
    public boolean visible = true;

    public VisitorBlockViewModel(RecommendViewModel recommendViewModel) {
        setValue(recommendViewModel);
    }
}
