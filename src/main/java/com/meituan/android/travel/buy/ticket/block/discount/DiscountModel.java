/*
 * Holds the discount block's state as a TravelNewTicketDiscountBean and starts with a newly
 * constructed bean, so DiscountBlock2 can read a bean before any data is set.
 */
package com.meituan.android.travel.buy.ticket.block.discount;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.buy.ticket.block.discount.bean.TravelNewTicketDiscountBean;

public class DiscountModel extends ValueHolder<TravelNewTicketDiscountBean> {
    public DiscountModel() {
        setValue(new TravelNewTicketDiscountBean());
    }
}
