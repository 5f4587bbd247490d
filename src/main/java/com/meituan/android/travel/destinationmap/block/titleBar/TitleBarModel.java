/*
 * Holds the title bar's TitleBarState, created empty at construction so the value starts non-null.
 */
package com.meituan.android.travel.destinationmap.block.titleBar;

import com.meituan.android.ripperweaver.model.ValueHolder;

public class TitleBarModel extends ValueHolder<TitleBarState> {
    public TitleBarModel() {
        setValue(new TitleBarState());
    }
}
