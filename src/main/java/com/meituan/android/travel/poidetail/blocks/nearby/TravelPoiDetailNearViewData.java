/*
 * Response model for the nearby-recommendations request. data holds a module title and a list of
 * recommendations, and each recommendation has a title, a subtitle and a uri. Titles carry their
 * content and color as strings. @Keep marks each class to be kept by code shrinking. isValid, from
 * Validator, decides whether this data is usable for a given block.
 */
package com.meituan.android.travel.poidetail.blocks.nearby;

import android.support.annotation.Keep;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.monitor.Validator;
import com.meituan.android.travel.poidetail.blocks.hotelrecommend.PoiDetailHotelRecommendView;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class TravelPoiDetailNearViewData implements Validator {
    public static ChangeQuickRedirect changeQuickRedirect;
    public DataBean data;

    @Keep
    public static class DataBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ModuleTitleBean moduleTitle;
        /**
         * The list that isValid requires to be non-empty.
         */
        public List<NearRecommendBean> nearRecommends;
    }

    @Keep
    public static class ModuleTitleBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String color;
        public String content;
    }

    @Keep
    public static class NearRecommendBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TitleBean subTitle;
        public TitleBean title;
        /**
         * Target string of one recommendation, kept exactly as received.
         */
        public String uri;
    }

    @Keep
    public static class TitleBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String color;
        public String content;
    }

    public TravelPoiDetailNearViewData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0c71594b364a25e21f1c834cac0f3f60", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0c71594b364a25e21f1c834cac0f3f60", new Class[0], Void.TYPE);
        }
    }

    @Override
    public boolean isValid(RipperBlock2 ripperBlock2) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "b21c886dceada30d6003bf56d316eba6", 4611686018427387904L, new Class[]{RipperBlock2.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "b21c886dceada30d6003bf56d316eba6", new Class[]{RipperBlock2.class}, Boolean.TYPE)).booleanValue();
        }
        // Valid only when the block, its view layer and data are all present, the view layer is a
        // PoiDetailHotelRecommendView, and TravelCompatUtils reports nearRecommends as non-empty.
        // A missing link in that chain yields false. For example, a block with any other view
        // layer returns false even when the list has entries.
        if (ripperBlock2 == null || ripperBlock2.getViewLayer() == null || !(ripperBlock2.getViewLayer() instanceof PoiDetailHotelRecommendView) || this.data == null || TravelCompatUtils.isCollectionEmpty(this.data.nearRecommends)) {
            return false;
        }
        return true;
    }
}
