/*
 * Holds the review list's display state: the ValueHolder value carries the fetched
 * PoiFatherReviewData, the noData and needRefresh flags record outcomes, and poiId, categoryId and
 * subCategoryId carry the identifiers set by FatherReviewBlock.
 */
package com.meituan.android.travel.poidetail.fatherreview.ripper;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.util.List;

public class FatherReviewListViewModel extends ValueHolder<FatherReviewListViewModel.PoiFatherReviewData> {
    public int categoryId;
    /**
     * Set true by the presenter's ErrorEvent subscription; none of the code here clears it.
     */
    public boolean needRefresh = false;
    /**
     * True after handleData receives null data or a null feedback list; set false before a new
     * value is stored.
     */
    public boolean noData = false;
    public long poiId;
    public int subCategoryId;

    /**
     * Response payload holding the feedback entries.
     */
    @NoProguard
    public static class PoiFatherReviewData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<PoiFeedListData> poiFeedbackList;
    }

    /**
     * One entry of poiFeedbackList.
     */
    @NoProguard
    public static final class PoiFeedListData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public double avgScore;
        public boolean newReviewCount;
        public long poiId;
        String poiName;
        private String reviewInfo;
        public int reviewCount;

        public PoiFeedListData() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "761d9283efd583c8b4050f755227948f", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "761d9283efd583c8b4050f755227948f", new Class[0], Void.TYPE);
            }
        }
    }
}
