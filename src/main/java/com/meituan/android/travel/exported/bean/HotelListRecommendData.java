package com.meituan.android.travel.exported.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.model.NoProguard;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * The travel pois recommended under the hotel list: a title, the pois, an optional "more" entry
 * and the stid map that the "more" link carries. Any field may be null.
 */
@NoProguard
public class HotelListRecommendData implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String title;
    public List<DataBean> data;
    public MoreBean more;
    public Map<String, String> stid;

    /**
     * One recommended poi. Without a uri a tap opens the poi page by poiid.
     */
    @NoProguard
    public static class DataBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public long poiid;
        public String name;
        public String frontImg;
        public String lowestPrice;
        public String uri;
        public MdInfo mdInfo;
    }

    /**
     * The trailing "more" entry; an empty name shows the default text.
     */
    @NoProguard
    public static class MoreBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String name;
        public String frontImg;
        public String uri;
    }
}
