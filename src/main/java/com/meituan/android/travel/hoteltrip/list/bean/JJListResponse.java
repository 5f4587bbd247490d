/*
 * Serializable response for a page of list deals, holding paging and recommendation data, a
 * response-wide stid and a list of per-deal stid entries. appendStid rewrites each deal's stid in
 * place. A deal whose id matches a JJStid entry gets that entry's stid, or the response stid when
 * the entry's is empty, followed by the given suffix.
 */
package com.meituan.android.travel.hoteltrip.list.bean;

import android.text.TextUtils;

import com.meituan.android.travel.deal.TravelListDeal;
import com.meituan.android.travel.hoteltrip.list.retrofit.JJBeans;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ListUtils;
import com.sankuai.model.NoProguard;

import java.io.Serializable;
import java.util.List;

@NoProguard
public class JJListResponse implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<TravelListDeal> data;
    public String globalId;
    public boolean isRecommend;
    public JJBeans.Paging paging;
    public JJBeans.RecommendTips recommendTips;
    public String stid;
    public List<JJBeans.JJStid> stids;

    public JJListResponse() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b4696194e809055aa09f2b014a086bb9", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b4696194e809055aa09f2b014a086bb9", new Class[0], Void.TYPE);
        }
    }

    public final void appendStid(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "300f1cc7f6aab8426221b2b1a4b52a2a", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "300f1cc7f6aab8426221b2b1a4b52a2a", new Class[]{String.class}, Void.TYPE);
        } else if (!ListUtils.isEmpty(this.data) && !ListUtils.isEmpty(this.stids)) {
            for (TravelListDeal travelListDeal : this.data) {
                for (JJBeans.JJStid jJStid : this.stids) {
                    if (travelListDeal.id.longValue() == jJStid.dealid) {
                        if (!TextUtils.isEmpty(jJStid.stid)) {
                            travelListDeal.stid = jJStid.stid + str;
                        } else {
                            // Example: with response stid "a", suffix "_1" and an empty entry
                            // stid, the result is "a_1"; if the response stid is null, string
                            // concatenation gives "null_1".
                            travelListDeal.stid = this.stid + str;
                        }
                        // Only the first matching entry is used for each deal, so a later entry
                        // with the same dealid is ignored.
                        break;
                    }
                }
            }
        }
    }
}
