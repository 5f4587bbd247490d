package com.meituan.android.travel.poi;

import com.meituan.android.travel.travelscenicintro.data.TextDescData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.util.List;

/**
 * Detail model for a POI: the POI itself, its intro section and wish-list info. The intro adapters
 * read info, so it must be non-null when they are used.
 */
@NoProguard
public class TravelPoiDetailData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TravelPoi travelPoi;
    public TravelPoiDetailInfo info;
    public TravelWishListInfo wishList;

    @NoProguard
    public static class TravelPoiDetailInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<TextDescData> contents;
        public String footerMoreUri;
        public String iconUrl;
        public TextDescData footerMoreTitle;
        public TextDescData title;
    }

    public TravelPoiDetailData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c822797f098fd5c6ef9a2aad74b6e38b", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c822797f098fd5c6ef9a2aad74b6e38b", new Class[0], Void.TYPE);
        }
    }
}
