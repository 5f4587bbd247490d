/*
 * Holds the tip block's state: TipPresenter fills a TipData with the picked travel date, the
 * package list and whether a date is required, and TipView reads it to render.
 */
package com.meituan.android.travel.buy.ticketcombine.block.tip;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.buy.ticketcombine.retrofit.bean.TCBookRequireResponseData;

import java.util.List;

public class TipModel extends ValueHolder<TipModel.TipData> {

    public static final class TipData {
        public String date;
        public List<TCBookRequireResponseData.SubProductInfo> packages;
        public boolean required;
    }
}
