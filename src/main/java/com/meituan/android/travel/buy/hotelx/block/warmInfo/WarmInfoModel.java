/*
 * Holds the warm-info note list and a login flag that WarmInfoPresenter writes and WarmInfoView
 * reads.
 */
package com.meituan.android.travel.buy.hotelx.block.warmInfo;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.hoteltrip.dealdetail.bean.TripPackageBuyNoteItem;

import java.util.List;

public class WarmInfoModel extends ValueHolder {
    public List<TripPackageBuyNoteItem> warmInfos;
    public boolean loggedIn;
}
