/*
 * Wraps a CountState as the block's model, storing the state passed to the constructor.
 */
package com.meituan.android.travel.buy.ticketcombine.block.count.viewmodel;

import com.meituan.android.ripperweaver.model.ValueHolder;

public class CountViewModel extends ValueHolder<CountState> {
    public CountViewModel(CountState countState) {
        setValue(countState);
    }
}
