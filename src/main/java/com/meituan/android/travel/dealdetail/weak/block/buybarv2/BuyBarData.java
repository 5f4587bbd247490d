package com.meituan.android.travel.dealdetail.weak.block.buybarv2;

import com.meituan.android.travel.dealdetail.weak.bean.WeakDealV2;

/**
 * What the weak deal page's buy bar shows: the prices, the consult and favorite entries and the
 * buy button, with what a tap on it does.
 */
public class BuyBarData {

    /** The favorite entry's state; LOADING while a toggle is under way. */
    public enum State {
        FAV,
        UNFAV,
        LOADING
    }

    public long dealId;
    public String price;
    public CharSequence originPrice;
    /** The campaign badge; empty hides it. */
    public String discount;

    public boolean showConsult;
    public String consultUrl;

    public boolean showFav;
    public State favState;
    public String favText;

    public String buyText;
    public boolean buyEnabled;
    /** 0: the buy button opens levelSpec; 2: it selects the spu in spuInfo. */
    public int buyType;
    public String levelSpec;
    public WeakDealV2.WeakSpu spuInfo;
}
