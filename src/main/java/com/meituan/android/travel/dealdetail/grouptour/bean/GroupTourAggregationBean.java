/*
 * Models the response listing aggregated group-tour deals: a base response whose data node carries
 * a deal id and a list of items, each with two names and its own deal id. isSuccess tightens the
 * inherited check so a response counts as successful only when a data node is present.
 */
package com.meituan.android.travel.dealdetail.grouptour.bean;

import com.meituan.android.travel.buy.common.retrofit.bean.TravelBuyBaseResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 跟团游聚合组件数据bean
 */
@NoProguard
public class GroupTourAggregationBean extends TravelBuyBaseResponse implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public GroupTourAggregationBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "901ba1a51e9399460633eb7c4507b8ed", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "901ba1a51e9399460633eb7c4507b8ed", new Class[0], Void.TYPE);
        }
    }

    public ResponseData data;

    @Override
    public boolean isSuccess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a5874178975011cf148f1231dbd98332", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            // A redirected call returns the dispatched Boolean, unboxed, instead of evaluating the
            // check below.
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a5874178975011cf148f1231dbd98332", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // A response whose base fields report success but whose data is null still counts as
        // failure; the aggregations list inside data is not checked and may be null or empty.
        return super.isSuccess() && this.data != null;
    }

    @NoProguard
    public static class ResponseData implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public long dealId;
        public ArrayList<AggregationItem> aggregations;
    }

    /**
     * One aggregation entry; its dealId is held separately from ResponseData.dealId.
     */
    public static class AggregationItem implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String firstName;
        public String secondName;
        public long dealId;
    }
}
