/*
 * Wraps a HeaderInfo2 in a ValueHolder and stores the given instance as the held value when
 * constructed.
 */
package com.meituan.android.travel.hoteltrip.packagedetail.block.header.viewmodel;

import com.meituan.android.ripperweaver.model.ValueHolder;

public class HeaderViewModel extends ValueHolder<HeaderInfo2> {
    public HeaderViewModel(HeaderInfo2 headerInfo) {
        setValue(headerInfo);
    }
}
