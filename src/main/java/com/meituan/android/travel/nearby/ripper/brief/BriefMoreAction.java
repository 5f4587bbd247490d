/*
 * Packages a title, a brief data bean and the hotel input parameters into one BriefMoreInput,
 * which is carried as the input of a BaseAction. The constructor only stores that input.
 */
package com.meituan.android.travel.nearby.ripper.brief;

import com.meituan.android.ripperweaver.action.BaseAction;
import com.meituan.android.travel.nearby.HotelPoiDetailRecommendBriefInputParam;
import com.meituan.android.travel.nearby.TravelPoiDetailRecommendBriefNewData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BriefMoreAction extends BaseAction<BriefMoreAction.BriefMoreInput> {
    public static ChangeQuickRedirect changeQuickRedirect;
    BriefMoreInput input;

    /**
     * These three fields match the arguments of OnBriefClickListener.onBriefClick: dataBean, param
     * and title.
     */
    public static class BriefMoreInput {
        public String title;
        public TravelPoiDetailRecommendBriefNewData.DataBean dataBean;
        public HotelPoiDetailRecommendBriefInputParam inputParam;
    }

    public BriefMoreAction(BriefMoreInput input) {
        // If PatchProxy reports a patch for this constructor, accessDispatch runs instead and the
        // input field is left unset.
        if (PatchProxy.isSupport(new Object[]{input}, this, changeQuickRedirect, false, "65abc84141e985c8660da4c7e3281e71", 6917529027641081856L, new Class[]{BriefMoreInput.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{input}, this, changeQuickRedirect, false, "65abc84141e985c8660da4c7e3281e71", new Class[]{BriefMoreInput.class}, Void.TYPE);
        } else {
            this.input = input;
        }
    }
}
