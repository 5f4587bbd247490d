/*
 * One recommended place: display values such as name, address, image, score, price and tags, plus
 * poiid and stid. applyStid uses poiid to match a ct_pois entry and writes the result into stid.
 */
package com.meituan.android.travel.recommand;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;

@NoProguard
public class RecommendPoi implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    String addr;
    float avgScore;
    private String campaignTag;
    String frontImg;
    int historyCouponCount;
    int lowestPrice;
    private int markNumbers;
    String name;
    String poiTags;
    /**
     * A boxed Long. applyStid unboxes it whenever no single stid is given, so a null value there
     * throws.
     */
    Long poiid;
    String stid;

    public RecommendPoi() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d2996c6797d4fdd0bb8cb6faccb6d76f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d2996c6797d4fdd0bb8cb6faccb6d76f", new Class[0], Void.TYPE);
        } else {
            // stid starts as "" rather than null. applyStid only ever replaces it with a non-empty
            // value.
            this.stid = "";
        }
    }
}
