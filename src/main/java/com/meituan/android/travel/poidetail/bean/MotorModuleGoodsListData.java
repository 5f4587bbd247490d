/*
 * Goods list module data: an optional header plus a list of cells, each a MotorModuleTabItemData.
 * When the header is present, it supplies the icon-title-arrow row through getIconTitleArrowData,
 * which passes the call on to TravelHeaderInfoData.
 */
package com.meituan.android.travel.poidetail.bean;

import android.support.annotation.Keep;

import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelHeaderInfoData;
import com.meituan.android.travel.widgets.IconTitleArrowView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class MotorModuleGoodsListData {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * May be null or empty; nothing here checks it.
     */
    public List<MotorModuleTabItemData> cells;
    public TravelHeaderInfoData headerInfo;

    public MotorModuleGoodsListData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "68980572a7e6747cf5ae56b7e1aa737a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "68980572a7e6747cf5ae56b7e1aa737a", new Class[0], Void.TYPE);
        }
    }

    public IconTitleArrowView.ArrowViewData getIconTitleArrowData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b901ab29dc123b46a49b885c9b482315", 4611686018427387904L, new Class[0], IconTitleArrowView.ArrowViewData.class)) {
            return (IconTitleArrowView.ArrowViewData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b901ab29dc123b46a49b885c9b482315", new Class[0], IconTitleArrowView.ArrowViewData.class);
        } else if (this.headerInfo != null) {
            return this.headerInfo.getIconTitleArrowData();
        } else {
            return null;
        }
    }
}
