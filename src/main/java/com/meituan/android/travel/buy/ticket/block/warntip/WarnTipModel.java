/*
 * Shared state of the warning tip. Its held value is the latest DealModifyInfo, and its public
 * fields come from the primary response and the selected stock item.
 */
package com.meituan.android.travel.buy.ticket.block.warntip;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.buy.ticket.data.DealModifyInfo;
import com.meituan.android.travel.dealdetail.weak.bean.WeakDeal;

import java.util.List;

public class WarnTipModel extends ValueHolder<DealModifyInfo> {
    public List<WeakDeal.BookNote> bookNotes;
    public boolean dealChanged;
    public long dealId;
    public boolean hasSendOrder;
    public long selectedId;
    public long sourceId;
}
