/*
 * Wraps a single PriceState in a ValueHolder, storing it when constructed.
 */
package com.meituan.android.travel.buy.ticketcombine.block.price.viewmodel;

import com.meituan.android.ripperweaver.model.ValueHolder;

public class PriceModel extends ValueHolder<PriceState> {

    public PriceModel(PriceState data) {
        setValue(data);
    }
}
