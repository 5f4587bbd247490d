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
 * Click listener for one recommended deal cell. It holds the deal, the poi id and the position, so
 * each tap can be tracked and forwarded as is.
 */
public final class PoiDetailRecommendView$4 implements CellActionListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PoiDetailRecommendView recommendView;
    public final PoiDealCellBean deal;
    public final long poiId;
    public final int index;

    public PoiDetailRecommendView$4(PoiDetailRecommendView poiDetailRecommendView, PoiDealCellBean poiDealCellBean, long poiId, int index) {
        this.recommendView = poiDetailRecommendView;
        this.deal = poiDealCellBean;
        this.poiId = poiId;
        this.index = index;
    }

    @Override
    public final void onCellClick(View view, PoiDealCellBean poiDetailDealCellBean) {
        // When a patch redirect accepts this call, the call goes to it and the body below does not
        // run.
        if (PatchProxy.isSupport(new Object[]{view, poiDetailDealCellBean}, this, changeQuickRedirect, false, "ab6752a6f6773b08bfbc4e1de7354411", 4611686018427387904L, new Class[]{View.class, PoiDealCellBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, poiDetailDealCellBean}, this, changeQuickRedirect, false, "ab6752a6f6773b08bfbc4e1de7354411", new Class[]{View.class, PoiDealCellBean.class}, Void.TYPE);
        } else if (PoiDetailRecommendView.getDealActionListener(this.recommendView) != null) {
            // A null cell bean gives an empty URL, and the click is then dropped.
            String clickUrl = poiDetailDealCellBean != null ? poiDetailDealCellBean.getClickUrl() : "";
            // Without a URL, neither tracking nor forwarding happens.
            if (!TextUtils.isEmpty(clickUrl)) {
                // The scenic search result source is not tracked. The match ignores case, and a
                // null source is still tracked.
                if (!"TravelScenicSearchResultActivity".equalsIgnoreCase(PoiDetailRecommendView.getSource(this.recommendView))) {
                    Map hashMap = new HashMap();
                    hashMap.put("poidetail", "recommend");
                    hashMap.put("deal_id", String.valueOf(this.deal.getId()));
                    hashMap.put("poi_id", String.valueOf(this.poiId));
                    // For example, index 0 is tagged as "dealid_0".
                    hashMap.put("dealid_index", "dealid_" + String.valueOf(this.index));
                    hashMap.put("deal_type", this.recommendView.getDealType(this.deal));
                    PoiDetailTracker2.updateTag(hashMap);
                    PoiDetailTracker2.trackDealTypeSelect(String.valueOf(this.poiId), String.valueOf(this.deal.getId()), String.valueOf(this.index), this.recommendView.getDealType(this.deal));
                }
                // The id and index come from the held deal, and the URL comes from the clicked
                // cell bean.
                PoiDetailRecommendView.getDealActionListener(this.recommendView).onDealClick(this.deal.getId(), this.index, clickUrl);
            }
        }
    }

    @Override
    public final void onCellHotButtonClick(View view, PoiDealCellBean poiDetailDealCellBean) {
        if (PatchProxy.isSupport(new Object[]{view, poiDetailDealCellBean}, this, changeQuickRedirect, false, "d7108164f0cc64592b8f107721b65a02", 4611686018427387904L, new Class[]{View.class, PoiDealCellBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, poiDetailDealCellBean}, this, changeQuickRedirect, false, "d7108164f0cc64592b8f107721b65a02", new Class[]{View.class, PoiDealCellBean.class}, Void.TYPE);
        } else if (PoiDetailRecommendView.getDealActionListener(this.recommendView) != null) {
            // This reads the hot button's URL. A missing bean or hot button yields an empty URL,
            // so nothing happens.
            String clickUrl = (poiDetailDealCellBean == null || poiDetailDealCellBean.getHotButton() == null) ? "" : poiDetailDealCellBean.getHotButton().getClickUrl();
            if (!TextUtils.isEmpty(clickUrl)) {
                if (!"TravelScenicSearchResultActivity".equalsIgnoreCase(PoiDetailRecommendView.getSource(this.recommendView))) {
                    Map hashMap = new HashMap();
                    // The value "recommendorder" marks a hot-button tap, and "recommend" marks a
                    // plain cell click.
                    hashMap.put("poidetail", "recommendorder");
                    hashMap.put("deal_id", String.valueOf(this.deal.getId()));
                    hashMap.put("poi_id", String.valueOf(this.poiId));
                    hashMap.put("dealid_index", "dealid_" + String.valueOf(this.index));
                    hashMap.put("deal_type", this.recommendView.getDealType(this.deal));
                    PoiDetailTracker2.updateTag(hashMap);
                    PoiDetailTracker2.trackDealTypeOpen(String.valueOf(this.poiId), String.valueOf(this.deal.getId()), String.valueOf(this.index), this.recommendView.getDealType(this.deal));
                }
                // This is the same onDealClick as a cell click; only the URL source differs.
                PoiDetailRecommendView.getDealActionListener(this.recommendView).onDealClick(this.deal.getId(), this.index, clickUrl);
            }
        }
    }
}
