/*
 * Holds the Bundle keys and the broadcast action shared by the SPU aggregation fragment, both in
 * its arguments and in its receiver filter. The Bundle keys are package-private, while
 * SPU_MRN_CLICK_BACK is public and usable from other packages.
 */
package com.meituan.android.travel.dealdetail.spu;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SPUBundleHelper {

    /**
     * Hook read by this constructor and by the guard around Bundle building in
     * SPUAggregationDetailMRNFragment.newInstance.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public SPUBundleHelper() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0d5fcf4fd1c7585e983d090d1dd74f55", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0d5fcf4fd1c7585e983d090d1dd74f55", new Class[0], Void.TYPE);
            return;
        }

    }

    static final String POI_ID = "poiId";
    static final String V_SPU_ID = "vSpuID";
    static final String SPU_ID = "spuID";
    static final String TITLE = "title";
    static final String TAG_LIST = "tagList";
    static final String DATE = "date";
    static final String COUNT = "count";

    static final String STID = "stid";
    static final String CT_POI = "ct_poi";
    static final String COMPONENT = "mrn_component";
    static final String CLICK_POI = "POI_DETAIL_WITH_OUTFILTER_AND_CLICK_POI";

    /**
     * Action the fragment's receiver filters on; the broadcast must carry the JSON selection as a
     * string under the "data" extra.
     */
    public static final String SPU_MRN_CLICK_BACK = "TPKMRNSPUMiddleClickBackNotification";

}
