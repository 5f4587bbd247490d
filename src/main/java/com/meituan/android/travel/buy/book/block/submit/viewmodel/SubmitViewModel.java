/*
 * Void-typed ValueHolder whose own state is the public ready flag.
 */
package com.meituan.android.travel.buy.book.block.submit.viewmodel;

import com.meituan.android.ripperweaver.model.ValueHolder;

public class SubmitViewModel extends ValueHolder<Void> {
    // 缺省：false
    public boolean ready = false;
}
