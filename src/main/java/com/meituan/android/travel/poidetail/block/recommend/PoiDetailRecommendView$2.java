package com.meituan.android.travel.poidetail.block.recommend;

import android.text.TextUtils;
import android.view.View;

import com.meituan.android.travel.poidetail.PoiDetailTracker2;
import com.meituan.android.travel.poidetail.block.newshelf.bean.PoiDealCellBean;
import com.meituan.android.travel.poidetail.block.newshelf.widget.deal.CellActionListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

/**
 * Click listener for one recommended deal cell. It holds the deal, the poi id and the deal's
 * position, so a click can be tracked and forwarded without looking them up again.
 */
public final class PoiDetailRecommendView$2 implements CellActionListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PoiDetailRecommendView recommendView;
    public final PoiDealCellBean deal;
    public final long poiId;
    public final int index;

    public PoiDetailRecommendView$2(PoiDetailRecommendView poiDetailRecommendView, PoiDealCellBean poiDealCellBean, long poiId, int index) {
        this.recommendView = poiDetailRecommendView;
        this.deal = poiDealCellBean;
        this.poiId = poiId;
        this.index = index;
    }

    @Override
    public final void onCellClick(View view, PoiDealCellBean poiDetailDealCellBean) {
        // When a patch redirect accepts this call, the call goes to it and the body below does not
        // run.
        if (PatchProxy.isSupport(new Object[]{view, poiDetailDealCellBean}, this, changeQuickRedirect, false, "6655a84f75c46634f8caf14f80eb0325", 4611686018427387904L, new Class[]{View.class, PoiDealCellBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, poiDetailDealCellBean}, this, changeQuickRedirect, false, "6655a84f75c46634f8caf14f80eb0325", new Class[]{View.class, PoiDealCellBean.class}, Void.TYPE);
        } else if (PoiDetailRecommendView.getDealActionListener(this.recommendView) != null) {
            // A null cell bean gives an empty URL, which the next check treats as nothing to do.
            String clickUrl = poiDetailDealCellBean != null ? poiDetailDealCellBean.getClickUrl() : "";
            // Without a URL, neither tracking nor forwarding happens.
            if (!TextUtils.isEmpty(clickUrl)) {
                // Tracking is skipped only for the scenic search result source. The match ignores
                // case, and a null source is still tracked.
                if (!"TravelScenicSearchResultActivity".equalsIgnoreCase(PoiDetailRecommendView.getSource(this.recommendView))) {
                    Map hashMap = new HashMap();
                    hashMap.put("poidetail", "recommend");
                    hashMap.put("deal_id", String.valueOf(this.deal.getId()));
                    hashMap.put("poi_id", String.valueOf(this.poiId));
                    // For example, index 3 is tagged as "dealid_3".
                    hashMap.put("dealid_index", "dealid_" + String.valueOf(this.index));
                    hashMap.put("deal_type", this.recommendView.getDealType(this.deal));
                    PoiDetailTracker2.updateTag(hashMap);
                    PoiDetailTracker2.trackDealTypeSelect(String.valueOf(this.poiId), String.valueOf(this.deal.getId()), String.valueOf(this.index), this.recommendView.getDealType(this.deal));
                }
                // The id and index come from the held deal, while the URL comes from the clicked
                // cell bean.
                PoiDetailRecommendView.getDealActionListener(this.recommendView).onDealClick(this.deal.getId(), this.index, clickUrl);
            }
        }
    }

    @Override
    public final void onCellHotButtonClick(View view, PoiDealCellBean poiDetailDealCellBean) {
        if (PatchProxy.isSupport(new Object[]{view, poiDetailDealCellBean}, this, changeQuickRedirect, false, "92292e8119235cd2b9175d82f7de0b0a", 4611686018427387904L, new Class[]{View.class, PoiDealCellBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, poiDetailDealCellBean}, this, changeQuickRedirect, false, "92292e8119235cd2b9175d82f7de0b0a", new Class[]{View.class, PoiDealCellBean.class}, Void.TYPE);
        } else if (PoiDetailRecommendView.getDealActionListener(this.recommendView) != null) {
            // This uses the hot button's own URL. A missing bean or hot button gives an empty URL,
            // and the tap is dropped.
            String clickUrl = (poiDetailDealCellBean == null || poiDetailDealCellBean.getHotButton() == null) ? "" : poiDetailDealCellBean.getHotButton().getClickUrl();
            if (!TextUtils.isEmpty(clickUrl)) {
                if (!"TravelScenicSearchResultActivity".equalsIgnoreCase(PoiDetailRecommendView.getSource(this.recommendView))) {
                    Map hashMap = new HashMap();
                    // The value "recommendorder" here, against "recommend" for a plain cell click,
                    // is what separates the two taps in tracking.
                    hashMap.put("poidetail", "recommendorder");
                    hashMap.put("deal_id", String.valueOf(this.deal.getId()));
                    hashMap.put("poi_id", String.valueOf(this.poiId));
                    hashMap.put("dealid_index", "dealid_" + String.valueOf(this.index));
                    hashMap.put("deal_type", this.recommendView.getDealType(this.deal));
                    PoiDetailTracker2.updateTag(hashMap);
                    PoiDetailTracker2.trackDealTypeOpen(String.valueOf(this.poiId), String.valueOf(this.deal.getId()), String.valueOf(this.index), this.recommendView.getDealType(this.deal));
                }
                // Both taps end in the same onDealClick, and only the URL passed differs.
                PoiDetailRecommendView.getDealActionListener(this.recommendView).onDealClick(this.deal.getId(), this.index, clickUrl);
            }
        }
    }
}
