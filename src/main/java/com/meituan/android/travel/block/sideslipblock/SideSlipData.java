/*
 * Gson-mapped, Serializable model for a side-slip block response. The top level holds a DataBean,
 * which pairs a TitleInfoBean header with a list of ItemBean entries, and a string map read from
 * the JSON key "ct_pois". Gson fills the private fields by reflection, so a key missing from the
 * JSON leaves its field null, or 0 for the int. Each constructor checks PatchProxy first and
 * otherwise does nothing.
 */
package com.meituan.android.travel.block.sideslipblock;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@NoProguard
public class SideSlipData implements Serializable {
    /**
     * Patch hook that PatchProxy checks in the constructor; the nested classes each keep their
     * own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Nested payload; stays null when the response has no "data" object.
     */
    private DataBean data;
    /**
     * The JSON key differs from the Java name, so the annotation is what binds this field.
     */
    @SerializedName("ct_pois")
    private Map<String, String> ctPois;

    /**
     * When PatchProxy reports a patch, the call goes to accessDispatch; otherwise the body is
     * empty.
     */
    public SideSlipData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d4d454fea49e80dd8ef58f49748c29b8", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d4d454fea49e80dd8ef58f49748c29b8", new Class[0], Void.TYPE);
        }
    }

    /**
     * Header of the block: an icon, a title, and a second title with a URI for a "more" entry.
     */
    @NoProguard
    public static class TitleInfoBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String icon;
        private String title;
        private String moreDataUri;
        private String moreDataTitle;

        public TitleInfoBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a2e97288d62c6cf7b0062cf6a220c7f7", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a2e97288d62c6cf7b0062cf6a220c7f7", new Class[0], Void.TYPE);
            }
        }

    }

    /**
     * One entry in the list; poiid stays 0 and the strings stay null when their keys are absent.
     */
    @NoProguard
    public static class ItemBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String name;
        private String frontImg;
        private String lowestPrice;
        private int poiid;
        private String uri;

        public ItemBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fc950faf097dcc8900c96aae6c684b29", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fc950faf097dcc8900c96aae6c684b29", new Class[0], Void.TYPE);
            }
        }

    }

    /**
     * Groups the header and the item list; items may be null or empty, so readers must allow for
     * both.
     */
    @NoProguard
    public static class DataBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private TitleInfoBean titleInfo;
        private List<ItemBean> items;

        public DataBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "83c22c330a26cf1996951f9967ee6409", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "83c22c330a26cf1996951f9967ee6409", new Class[0], Void.TYPE);
            }
        }

    }
}
