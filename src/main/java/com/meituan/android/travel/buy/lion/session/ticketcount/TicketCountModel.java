/*
 * Mutable state that the presenter writes and TicketCountView reads to show, hide and bound the
 * ticket-count picker.
 */
package com.meituan.android.travel.buy.lion.session.ticketcount;

import com.meituan.android.ripperweaver.model.ValueHolder;

/**
 * 票数选择的状态: 是否显示, 最大/最小数量, 库存
 */
public class TicketCountModel extends ValueHolder<Integer> {
    public boolean visible;
    public int maximum;
    public int minimum;
    public int stock;
    public boolean rangeEnabled;
}
