/*
 * Wraps a NewVisitorViewModel in a ValueHolder that is set at construction, with an enabled flag
 * that starts as true.
 */
package com.meituan.android.travel.buy.common.block.newvisitor.viewmodel;

import com.meituan.android.ripperweaver.model.ValueHolder;

public class VisitorAttachedModel extends ValueHolder<NewVisitorViewModel> {
    public boolean enabled = true;

    public VisitorAttachedModel(NewVisitorViewModel model) {
        super();
        setValue(model);
    }

}
