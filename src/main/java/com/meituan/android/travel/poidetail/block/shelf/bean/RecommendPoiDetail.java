/*
 * Response wrapper for a POI's recommended deals. A status code and message surround a data block
 * holding deal counts, the product name and icon, a first anchor id, a string map and the deal
 * results. Every constructor here follows the same Robust pattern and otherwise leaves all fields
 * at their Java defaults.
 */
package com.meituan.android.travel.poidetail.block.shelf.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.util.List;
import java.util.Map;

@NoProguard
public class RecommendPoiDetail {
    public static ChangeQuickRedirect changeQuickRedirect;
    public DataBean data;
    private int code;
    private String message;

    public RecommendPoiDetail() {
        // When changeQuickRedirect holds a Robust patch that supports this constructor, isSupport
        // returns true and accessDispatch runs the patched body instead; otherwise nothing further
        // happens.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a9fab37c1de562d720a34bbf26a0451a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a9fab37c1de562d720a34bbf26a0451a", new Class[0], Void.TYPE);
        }
    }

    @NoProguard
    public static class DataBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int dealCount;
        public int defaultCount;
        public String firstAnchorId;
        public String productIcon;
        public String productName;
        public Map<String, String> stids;
        public List<PoiTravelDeal> dealResults;

        public DataBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6569494cde809d09dbc1842f8b61aaf5", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6569494cde809d09dbc1842f8b61aaf5", new Class[0], Void.TYPE);
            }
        }
    }
}
