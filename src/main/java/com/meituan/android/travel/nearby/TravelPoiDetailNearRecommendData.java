/*
 * Models the nearby-recommendation response for a travel POI detail page and decides whether a UI
 * block may show it. Gson fills data with a list of tabs, each with a tab name, a separator name,
 * and a list of items. Each item carries a name, a front image, a lowest price, a poi id and a
 * uri. isValid, from the BlockValidator contract, ties the data to the view: it passes only for a
 * block whose view layer is a NearbyViewLayer, and only when the tab list is not empty. All
 * constructors just defer to a PatchProxy replacement when one is registered.
 */
package com.meituan.android.travel.nearby;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.monitor.BlockValidator;
import com.meituan.android.travel.nearby.ripper.nearby.NearbyViewLayer;
import com.meituan.android.travel.utils.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.util.Collection;
import java.util.List;

@NoProguard
public class TravelPoiDetailNearRecommendData implements BlockValidator {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int code;
    public DataBean data;
    private String message;

    @NoProguard
    public static class DataBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * At this level, the JSON key items holds the tab list, exposed as tabDatas. Each tab's
         * own items field holds that tab's entries, so the same key appears at two depths with
         * different contents.
         */
        @SerializedName(value = "items")
        public List<ItemsBeanX> tabDatas;

        @NoProguard
        public static class ItemsBeanX {
            public static ChangeQuickRedirect changeQuickRedirect;
            public List<ItemsBean> items;
            public String separateName;
            public String tabName;

            @NoProguard
            public static class ItemsBean {
                public static ChangeQuickRedirect changeQuickRedirect;
                public String frontImg;
                public String lowestPrice;
                public String name;
                /**
                 * Gson writes this field as poiid and, when reading, accepts either poiid or
                 * poiId. If both keys appear, the last one read wins. Because the field is an int,
                 * a missing id leaves 0.
                 */
                @SerializedName(alternate = {"poiId"}, value = "poiid")
                public int poiId;
                public String separateName;
                public String uri;

                public ItemsBean() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "faf2553288d55d5e091c49038206ffff", 6917529027641081856L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "faf2553288d55d5e091c49038206ffff", new Class[0], Void.TYPE);
                    }
                }
            }

            public ItemsBeanX() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "77bddef805eb8d08316dfd6c7c3bf592", 6917529027641081856L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "77bddef805eb8d08316dfd6c7c3bf592", new Class[0], Void.TYPE);
                }
            }
        }

        public DataBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "853637ded2c2331b47e443280ed9a297", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "853637ded2c2331b47e443280ed9a297", new Class[0], Void.TYPE);
            }
        }
    }

    public TravelPoiDetailNearRecommendData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "375097a950421ba9d1758b266bf34281", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "375097a950421ba9d1758b266bf34281", new Class[0], Void.TYPE);
        }
    }

    @Override
    public boolean isValid(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "ecbf07bf5e53132f930c98e59e163156", 4611686018427387904L, new Class[]{RipperBlock2.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "ecbf07bf5e53132f930c98e59e163156", new Class[]{RipperBlock2.class}, Boolean.TYPE)).booleanValue();
        } else if (block == null || block.getViewLayer() == null) {
            return false;
        } else {
            // Example: a NearbyViewLayer block with data holding one tab returns true. The same
            // block with null data or an empty tab list returns false. Any other view layer type
            // returns false even when tabs are present.
            if ((block.getViewLayer() instanceof NearbyViewLayer) && this.data != null && !ToastUtils.isEmpty((Collection<?>) this.data.tabDatas)) {
                return true;
            }
            return false;
        }
    }
}
