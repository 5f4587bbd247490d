/*
 * Wraps the given SubmitState as its ValueHolder value at construction and marks itself ready.
 */
package com.meituan.android.travel.buy.ticket.block.submit.viewmodel;

import com.meituan.android.ripperweaver.model.ValueHolder;

public class SubmitViewModel extends ValueHolder<SubmitState> {
    public boolean ready;

    public SubmitViewModel(SubmitState submitState) {
        this.ready = true;
        setValue(submitState);
    }
}
