/*
 * Response model for a deal-detail chat request. It adds a data block with a url, plus
 * chatPriceMessage, to the shared base response. It also tightens isSuccess so that success
 * requires the data block.
 */
package com.meituan.android.travel.dealdetail.bean;

import com.meituan.android.travel.buy.common.retrofit.bean.TravelBuyBaseResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

@NoProguard
public class TravelDealDetailChatBean extends TravelBuyBaseResponse {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null when the parsed response has no data object.
     */
    public ResponseData data;
    public String chatPriceMessage;

    public TravelDealDetailChatBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7570349980a57cab5c41f773757a2de9", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7570349980a57cab5c41f773757a2de9", new Class[0], Void.TYPE);
        }
    }

    @Override
    public boolean isSuccess() {
        // A patched implementation, if present, decides the result instead of the check below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0c98cb280d8395a2b93de572260289f4", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0c98cb280d8395a2b93de572260289f4", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Both parts must hold: the base success test and a non-null data. Example: base success
        // with data missing gives false, so callers that check isSuccess can read data without a
        // null check. url itself may still be null.
        return super.isSuccess() && data != null;
    }

    @NoProguard
    public static class ResponseData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String url;
    }
}
