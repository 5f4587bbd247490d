/*
 * Wraps one SubmitData in a ValueHolder, storing the given instance as its value at construction.
 */
package com.meituan.android.travel.buy.ticketcombine.block.submit.viewmodel;

import com.meituan.android.ripperweaver.model.ValueHolder;

public class SubmitViewModel extends ValueHolder<SubmitData> {
    public SubmitViewModel(SubmitData submitData) {
        setValue(submitData);
    }
}
