/*
 * Models a response that carries aggregation entries for a deal, each with a deal id and first and
 * second names, inside a data wrapper that also holds a deal id. It extends TravelBuyBaseResponse
 * and tightens the success check to also require data.
 */
package com.meituan.android.travel.grouptour.dealdetail.bean;

import com.meituan.android.travel.buy.common.retrofit.bean.TravelBuyBaseResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;
import java.util.ArrayList;

@NoProguard
public class GroupTourAggregationBean extends TravelBuyBaseResponse implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ResponseData data;

    public GroupTourAggregationBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "356e3345ff2c1d8537b24f91226fb615",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "356e3345ff2c1d8537b24f91226fb615", new Class[0], void.class);
        }
    }

    @Override
    public boolean isSuccess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8b1ae005417017ee99014398f6421ce9",
                4611686018427387904L, new Class[0], boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "8b1ae005417017ee99014398f6421ce9", new Class[0], boolean.class);
        }
        if (super.isSuccess() && data != null) {
            return true;
        }
        return false;
    }

    @NoProguard
    public static class ResponseData implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * This list may be null or empty even when isSuccess returns true, because only data
         * itself is checked.
         */
        public ArrayList<AggregationItem> aggregations;
        public long dealId;
    }

    public static class AggregationItem implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public long dealId;
        public String firstName;
        public String secondName;
    }
}
