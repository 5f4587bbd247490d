/*
 * Model for the calendar tip: wraps a DealBuyTips value and adds the deal id, a needRefresh flag
 * that the view clears when it renders, and book-note lists.
 */
package com.meituan.android.travel.buy.ticket.block.calendartip;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.dealdetail.weak.bean.WeakDeal;
import com.meituan.android.travel.dealdetail.weak.bean.WeakDealV2;

import java.util.List;

public class CalendarTipModel extends ValueHolder<DealBuyTips> {

    public long dealId;

    public boolean needRefresh;

    public List<WeakDeal.BookNote> bookNotes;

    public List<WeakDealV2.BookNote> bookNotesV2;
}
