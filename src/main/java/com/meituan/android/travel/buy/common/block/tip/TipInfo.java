/*
 * Mutable state for the tip block, which TipPresenter creates, stores as the view model's value
 * and later edits in place.
 */
package com.meituan.android.travel.buy.common.block.tip;

import com.meituan.android.travel.dealdetail.weak.bean.WeakDeal;

import java.util.List;

public class TipInfo {
    public long dealId;
    public boolean visible;
    public boolean enabled = true;
    public String label;
    public CharSequence tipText;
    public List<WeakDeal.BookNote> bookNotes;
    /**
     * Set to true when tipText or message differs from the value it replaces.
     */
    public boolean changed;

    public String color;
    public String message;

    public boolean dealChanged;
    public boolean hasSendOrder;
}
