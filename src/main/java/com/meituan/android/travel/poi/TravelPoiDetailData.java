/*
 * Holds a POI detail response (the POI, an intro info block and wish-list info) and exposes the
 * intro block through IntroDataSource via PoiIntroSource. PoiIntroSource builds a new IntroHeader
 * or IntroFooter on each call. Both keep a reference back to the source and read data.info on
 * every getter call, so they reflect changes made after they were created. Every body, header and
 * footer path dereferences data.info, so it must be set before the source is used.
 */
package com.meituan.android.travel.poi;

import com.meituan.android.travel.travelscenicintro.data.DescData;
import com.meituan.android.travel.travelscenicintro.data.IntroDataSource;
import com.meituan.android.travel.travelscenicintro.data.IntroHeaderFooter;
import com.meituan.android.travel.travelscenicintro.data.TextDescData;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;
import java.util.ArrayList;

import java.util.List;

@NoProguard
public class TravelPoiDetailData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TravelPoi travelPoi;
    public TravelPoiDetailInfo info;
    public TravelWishListInfo wishList;

    /**
     * Intro block: contents feed the body, iconUrl and title the header, and footerMoreTitle and
     * footerMoreUri the footer.
     */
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

    public static final class PoiIntroSource implements IntroDataSource {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TravelPoiDetailData data;

        public PoiIntroSource(TravelPoiDetailData data) {
            this.data = data;
        }

        @Override
        public final Object getHeaderData() {
            // Returns a new header wrapper per call, with no caching.
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7bd30c3650efdf362bd255cdc4b7be98", 4611686018427387904L, new Class[0], IntroHeaderFooter.class) ? (IntroHeaderFooter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7bd30c3650efdf362bd255cdc4b7be98", new Class[0], IntroHeaderFooter.class) : new IntroHeader(this);
        }

        @Override
        public final Object getBodyData() {
            // Returns a new ArrayList copy of contents, so callers can change it without altering
            // info. It returns null, not an empty list, when CollectionUtils2 reports contents
            // empty.
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7ddb2fb6f7b27f8fbc1079a6ad54006f", 4611686018427387904L, new Class[0], List.class) ? (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7ddb2fb6f7b27f8fbc1079a6ad54006f", new Class[0], List.class) : !CollectionUtils2.isEmpty(this.data.info.contents) ? new ArrayList<>(this.data.info.contents) : null;
        }

        @Override
        public final Object getFooterData() {
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b6d7e97041ce0d0844e334f1e1595c0f", 4611686018427387904L, new Class[0], IntroHeaderFooter.class) ? (IntroHeaderFooter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b6d7e97041ce0d0844e334f1e1595c0f", new Class[0], IntroHeaderFooter.class) : new IntroFooter(this);
        }
    }

    // Header of the intro section: icon and title.
    public static final class IntroHeader implements IntroHeaderFooter {
        /**
         * Back reference through which each getter reaches data.info at call time.
         */
        public final PoiIntroSource outer;

        public IntroHeader(PoiIntroSource outer) {
            this.outer = outer;
        }

        @Override
        public final String getIconUrl() {
            return this.outer.data.info.iconUrl;
        }

        @Override
        public final DescData getTitle() {
            return this.outer.data.info.title;
        }

        /**
         * The header carries no more-title or link; those come from the footer.
         */
        @Override
        public final DescData getMoreTitle() {
            return null;
        }

        @Override
        public final String getUri() {
            return null;
        }
    }

    // Footer of the intro section: "more" title and its link.
    public static final class IntroFooter implements IntroHeaderFooter {
        public final PoiIntroSource outer;

        public IntroFooter(PoiIntroSource outer) {
            this.outer = outer;
        }

        /**
         * The footer carries no icon, only a title and a link.
         */
        @Override
        public final String getIconUrl() {
            return null;
        }

        @Override
        public final DescData getTitle() {
            return this.outer.data.info.footerMoreTitle;
        }

        @Override
        public final DescData getMoreTitle() {
            return null;
        }

        @Override
        public final String getUri() {
            return this.outer.data.info.footerMoreUri;
        }
    }
}
