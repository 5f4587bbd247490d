/*
 * Carries the top and middle banner ad lists for the trip home page and decides which banner block
 * may show them. hasValidBanners checks entries for a non-empty goto URL and an image URL accepted
 * by UrlUtils.isValidUrl, while isValid only looks at whether the list matching the block's
 * presenter type is non-empty.
 */
package com.meituan.android.travel.trip.bean;

import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.homepage.block.banner.middle.MiddleBannerPresenter;
import com.meituan.android.travel.homepage.block.banner.top.TopBannerPresenter;
import com.meituan.android.travel.monitor.Validator;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.UrlUtils;
import com.meituan.android.travel.widgets.travelbannerview.bean.TravelAdConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.util.List;

@NoProguard
public class TripHomePageBanners implements Validator{

    public static ChangeQuickRedirect changeQuickRedirect;

    public List<TravelAdConfig> topBanner;
    public List<TravelAdConfig> middleBanner;

    public TripHomePageBanners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a5e2a19127954b59f19cdd75193be653", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a5e2a19127954b59f19cdd75193be653", new Class[0], Void.TYPE);
        }
    }

    /**
     * Returns true for a null argument and for a checked list with no bad entry; one null entry,
     * empty goto URL or rejected image URL makes it false. topBanner is checked when it is
     * non-null, and middleBanner only when topBanner is null, so with both present only the top
     * entries decide the result.
     */
    public static boolean hasValidBanners(TripHomePageBanners banners) {
        if (PatchProxy.isSupport(new Object[]{banners}, null, changeQuickRedirect, true, "512701c14bb1539e7ce95b07db09ba69", 4611686018427387904L, new Class[]{TripHomePageBanners.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{banners}, null, changeQuickRedirect, true, "512701c14bb1539e7ce95b07db09ba69", new Class[]{TripHomePageBanners.class}, Boolean.TYPE)).booleanValue();
        } else if (null == banners) {
            return true;
        } else {
            if (banners.topBanner != null) {
                for (TravelAdConfig entity : banners.topBanner) {
                    if (entity == null || TextUtils.isEmpty(entity.getGotoUrl()) || !UrlUtils.isValidUrl(entity.getImageUrl())) {
                        return false;
                    }
                }
            } else if (banners.middleBanner != null) {
                for (TravelAdConfig entity : banners.middleBanner) {
                    if (entity == null || TextUtils.isEmpty(entity.getGotoUrl()) || !UrlUtils.isValidUrl(entity.getImageUrl())) {
                        return false;
                    }
                }
            }
            return true;
        }
    }

    /**
     * Chooses the list by presenter type: a TopBannerPresenter needs a non-empty topBanner, a
     * MiddleBannerPresenter a non-empty middleBanner, and any other presenter gets false. For
     * example, a middle block with two middleBanner entries and a null topBanner returns true.
     */
    @Override
    public boolean isValid(RipperBlock2 ripperBlock) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock}, this, changeQuickRedirect, false, "5423ecdf9e77934486349cc9042b1300", 4611686018427387904L, new Class[]{RipperBlock2.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{ripperBlock}, this, changeQuickRedirect, false, "5423ecdf9e77934486349cc9042b1300", new Class[]{RipperBlock2.class}, Boolean.TYPE)).booleanValue();
        } else if (ripperBlock.getPresenterLayer() instanceof TopBannerPresenter) {
            return !CollectionUtils2.isEmpty(topBanner);
        } else {
            return ripperBlock.getPresenterLayer() instanceof MiddleBannerPresenter && !CollectionUtils2.isEmpty(middleBanner);
        }
    }
}
