/*
 * Holds the hotel recommendation response parsed by Gson, and tells the ripper framework whether
 * the block can be shown. data.searchresult carries the listed hotels, and ct_pois pairs poiids
 * with a ct_poi string that the view looks up for its actions. isValid passes only when the
 * block's view layer is a PoiDetailHotelRecommendView and at least one search result exists.
 */
package com.meituan.android.travel.poidetail.blocks.hotelrecommend;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.monitor.Validator;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

@Keep
public class PoiDetailHotelRecommendData implements Validator, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * May be null or empty; the view then finds no ct_poi for any poiid and passes null onward.
     */
    @SerializedName("ct_pois")
    public List<CtPoisBean> ctPois;
    public DataBean data;

    @Keep
    public static class CtPoisBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("ct_poi")
        public String ctPoi;
        public int poiid;
    }

    @Keep
    public static class DataBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String modelTitle;
        public List<SearchresultBean> searchresult;
        public String seeMoreUrl;

        @Keep
        public static class SearchresultBean {
            public static ChangeQuickRedirect changeQuickRedirect;
            public String addr;
            /**
             * A value of 0 or below hides the rating in the view.
             */
            public double avgScore;
            public String frontImg;
            /**
             * A whole amount shown as "¥" plus the number, e.g. 268 gives "¥268".
             */
            public int lowestPrice;
            public String name;
            public String poiDetailUrl;
            public String poiSaleAndSpanTag;
            public int poiid;
        }
    }

    public PoiDetailHotelRecommendData() {
        // When PatchProxy reports no handler, the constructor does nothing beyond Object's;
        // otherwise the dispatched handler runs.
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "00a4cf82e329a602a8ca53e77258eb55", 6917529027641081856L, new Class[0], Void.TYPE)) {
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "00a4cf82e329a602a8ca53e77258eb55", new Class[0], Void.TYPE);
    }

    @Override
    public boolean isValid(RipperBlock2 ripperBlock) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock}, this, changeQuickRedirect, false, "2686e81ab566c04cab24dd7febdbe8b6", 4611686018427387904L, new Class[]{RipperBlock2.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{ripperBlock}, this, changeQuickRedirect, false, "2686e81ab566c04cab24dd7febdbe8b6", new Class[]{RipperBlock2.class}, Boolean.TYPE)).booleanValue();
        } else if (ripperBlock == null || ripperBlock.getViewLayer() == null || !(ripperBlock.getViewLayer() instanceof PoiDetailHotelRecommendView) || this.data == null || TravelCompatUtils.isCollectionEmpty((Collection) this.data.searchresult)) {
            // Any one of these gives false: no block, no view layer, a view layer of another type,
            // no data, or a null or empty searchresult.
            return false;
        } else {
            return true;
        }
    }
}
