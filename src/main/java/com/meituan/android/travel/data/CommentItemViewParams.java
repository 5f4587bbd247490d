/*
 * Serializable settings for showing one comment item: rating, brand and label text, a guide
 * string, an id, a review entry and display flags. canFold and itemForDeal start true and stay
 * true unless set otherwise.
 */
package com.meituan.android.travel.data;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.model.NoProguard;

import java.io.Serializable;

@NoProguard
public class CommentItemViewParams implements Serializable {
    /**
     * A fixed value keeps previously serialized instances readable as long as it is left
     * unchanged.
     */
    private static final long serialVersionUID = 0;
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean canFold = true;
    public double rating;
    public String brandName;
    public String ratioTag;
    public String selectedLabelName;
    public long id;
    public boolean showBranchName;
    public PoiReviewEntry poiReviewEntry;
    public boolean itemForDeal = true;
    public String guide;
}
