/*
 * Holds the recommendation data with its selection state and prepares freshly stored data on the
 * first read. The presenter sets pendingUpdate and then the value. The next getData clears the
 * flag and returns null for data without cells. Otherwise it marks cells whose title is in
 * preselectedTitles as selected and appends those titles to selectedTitles. While the flag stays
 * clear, reads return the stored value unchanged.
 */
package com.meituan.android.travel.bee.block;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.utils.CollectionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class TravelRecommendBeeModel extends ValueHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Full, unfiltered cell list of the latest data; tag filtering in the block always starts from
     * it.
     */
    List<TravelRecommendBeeData.RecommendBeeCell> cellList;
    /**
     * Set by the presenter just before setValue, and cleared by the first getData after that.
     */
    public boolean pendingUpdate;
    /**
     * Titles to mark as selected when the next data is processed; set by the presenter and may be
     * null.
     */
    ArrayList<String> preselectedTitles;
    /**
     * Ordered selection, with titles picked in the view added at the front; the same list object
     * goes into every CellSelectEvent posted.
     */
    LinkedList<String> selectedTitles;

    public TravelRecommendBeeModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "399bd42020b30a738335038e9821fd5a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "399bd42020b30a738335038e9821fd5a", new Class[0], Void.TYPE);
            return;
        }
        this.selectedTitles = new LinkedList<>();
    }

    public final TravelRecommendBeeData getData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d6de9f2a6457a125d5f420d8c5ea9997", 4611686018427387904L, new Class[0], TravelRecommendBeeData.class)) {
            return (TravelRecommendBeeData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d6de9f2a6457a125d5f420d8c5ea9997", new Class[0], TravelRecommendBeeData.class);
        }
        // Reads through super.getValue, because this class's getValue calls getData and would
        // recurse.
        TravelRecommendBeeData travelRecommendBeeData = (TravelRecommendBeeData) super.getValue();
        if (!this.pendingUpdate) {
            return travelRecommendBeeData;
        }
        this.pendingUpdate = false;
        // Null or cell-less data gives null, but the flag is already cleared, so later reads
        // return the stored value as it is.
        if (travelRecommendBeeData == null || CollectionUtils.isEmpty(travelRecommendBeeData.getCellList())) {
            return null;
        }
        this.cellList = travelRecommendBeeData.getCellList();
        List<TravelRecommendBeeData.RecommendBeeCell> list = this.cellList;
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "ba02548d47abbcf18082aa51181c86f4", 4611686018427387904L, new Class[]{List.class}, List.class)) {
            list = (List) PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "ba02548d47abbcf18082aa51181c86f4", new Class[]{List.class}, List.class);
        } else if (!CollectionUtils.isEmpty(this.preselectedTitles)) {
            for (TravelRecommendBeeData.RecommendBeeCell recommendBeeCell : list) {
                if (this.preselectedTitles.contains(recommendBeeCell.getTitle())) {
                    recommendBeeCell.setSelect(true);
                }
            }
        }
        this.cellList = list;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "609a0661a77c67420943a4757c3a5650", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "609a0661a77c67420943a4757c3a5650", new Class[0], Void.TYPE);
        } else if (!CollectionUtils.isEmpty(this.preselectedTitles)) {
            Iterator<String> it = this.preselectedTitles.iterator();
            while (it.hasNext()) {
                this.selectedTitles.add(it.next());
            }
        }
        travelRecommendBeeData.setCellList(this.cellList);
        return travelRecommendBeeData;
    }

    /**
     * Sends any generic read through getData, so the first read after an update does the
     * processing, whoever makes it.
     */
    @Override
    public final Object getValue() {
        return getData();
    }
}
