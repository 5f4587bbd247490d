/*
 * Rx callback that receives the homepage float-ad config, stores it on the fragment and, while the
 * fragment is attached, drives the fragment's float block. With no config data it shows the seen
 * icon. Otherwise it tries the popup ad, then the buoy ad, and falls back to the seen icon when no
 * buoy is shown. It then sets the popup and float statuses from the config and asks the fragment
 * to report data errors. Bodies of several SeenFloatView and AbstractPopupAd methods are inlined
 * here, and each is still guarded by that class's PatchProxy redirect check.
 */
package com.meituan.android.travel.homepage;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.meituan.android.travel.homepage.bean.TripFloatAdConfig;
import com.meituan.android.travel.homepage.block.floatview.SeenFloatView;
import com.meituan.android.travel.homepage.block.floatview.SeenFloatAdClickListener;
import com.meituan.android.travel.homepage.block.floatview.SeenFloatPopupAd;
import com.meituan.android.travel.utils.ImageUrlUtils2;
import com.meituan.android.travel.widgets.GifView;
import com.meituan.android.travel.widgets.ad.AbstractPopupAd;
import com.meituan.android.travel.widgets.ad.CloseClickListener;
import com.meituan.android.travel.widgets.ad.ImageLoadCallback;
import com.meituan.android.travel.widgets.ad.FloatAdVisitTracker;
import com.meituan.android.travel.widgets.ad.bean.AdImageConfig;
import com.meituan.android.travel.widgets.ad.bean.FloatAdConfig;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.utils.DensityUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

import rx.functions.Action1;

public final class TripHomepageFloatAdAction implements Action1<TripFloatAdConfig> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TripHomepageFragment fragment;

    public TripHomepageFloatAdAction(TripHomepageFragment tripHomepageFragment) {
        this.fragment = tripHomepageFragment;
    }

    @Override
    public final void call(TripFloatAdConfig tripFloatAdConfig) {
        TripFloatAdConfig tripFloatAdConfig2 = tripFloatAdConfig;
        if (PatchProxy.isSupport(new Object[]{tripFloatAdConfig2}, this, changeQuickRedirect, false, "14b728f2d21b7a2ca8eca625d5195d56", 4611686018427387904L, new Class[]{TripFloatAdConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tripFloatAdConfig2}, this, changeQuickRedirect, false, "14b728f2d21b7a2ca8eca625d5195d56", new Class[]{TripFloatAdConfig.class}, Void.TYPE);
            return;
        }
        // Stored before the attachment check, so the config is kept even when the fragment is
        // detached and nothing is shown.
        TripHomepageFragment.setFloatAdConfig(this.fragment, tripFloatAdConfig2);
        // This early return also skips the status updates and reportDataErrors at the end.
        if (this.fragment.getActivity() == null || !this.fragment.isAdded()) {
            return;
        }
        SeenFloatView floatBlock = TripHomepageFragment.getFloatBlock(this.fragment);
        long cityIdOf = TripHomepageFragment.cityIdOf(this.fragment);
        if (PatchProxy.isSupport(new Object[]{tripFloatAdConfig2, new Long(cityIdOf)}, floatBlock, SeenFloatView.changeQuickRedirect, false, "539a375ce77229a93475b683fb28417a", 4611686018427387904L, new Class[]{TripFloatAdConfig.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tripFloatAdConfig2, new Long(cityIdOf)}, floatBlock, SeenFloatView.changeQuickRedirect, false, "539a375ce77229a93475b683fb28417a", new Class[]{TripFloatAdConfig.class, Long.TYPE}, Void.TYPE);
        } else if (tripFloatAdConfig2 == null || tripFloatAdConfig2.data == null) {
            floatBlock.showSeenIcon(cityIdOf);
        } else {
            // popup ad
            List<FloatAdConfig> popupList = tripFloatAdConfig2.data.get("zby_index_popup");
            if (PatchProxy.isSupport(new Object[]{popupList}, floatBlock, SeenFloatView.changeQuickRedirect, false, "4e1f69f0927725971c3c54d2e4c2ff51", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{popupList}, floatBlock, SeenFloatView.changeQuickRedirect, false, "4e1f69f0927725971c3c54d2e4c2ff51", new Class[]{List.class}, Void.TYPE);
            } else {
                // A new popup is built on every call, using the float block's context and a
                // Picasso instance for that context.
                AbstractPopupAd popupAd = new SeenFloatPopupAd(floatBlock, floatBlock.context, Picasso.with(floatBlock.context));
                if (PatchProxy.isSupport(new Object[]{popupList}, popupAd, AbstractPopupAd.changeQuickRedirect, false, "a63905f6da6f5941b9411186f5fc31bb", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{popupList}, popupAd, AbstractPopupAd.changeQuickRedirect, false, "a63905f6da6f5941b9411186f5fc31bb", new Class[]{List.class}, Void.TYPE);
                } else {
                    // selectByLevel picks at most one config from the list; a null result skips
                    // the popup entirely.
                    FloatAdConfig popupConfig = FloatAdVisitTracker.selectByLevel(popupList);
                    if (popupConfig != null) {
                        FloatAdVisitTracker popupTracker = FloatAdVisitTracker.create(popupAd.context, popupConfig);
                        // The popup is shown only when a tracker exists and reports the ad as
                        // displayable.
                        if (popupTracker != null && popupTracker.isDisplayable()) {
                            // 305 dp is converted to pixels for the device density. That width,
                            // quality 90 and sharpness 1 are put into the URL built from the first
                            // image config's URL.
                            int width = DensityUtils.dpToPx(popupAd.context, 305.0F);
                            ImageUrlUtils2.ImageUrlBuilder urlBuilder = new ImageUrlUtils2.ImageUrlBuilder(popupConfig.getImageConfig().get(0).getImageUrl());
                            urlBuilder.width = width;
                            urlBuilder.quality = 90;
                            urlBuilder.sharpness = 1;
                            String imageUrl = urlBuilder.buildUrl();
                            String redirectUrl = popupConfig.getRedirectUrl();
                            String boothResourceId = popupConfig.getBoothResourceId();
                            String boothId = popupConfig.getBoothId();
                            // Binding and the close listener are set up before the image loads;
                            // the close listener shares the tracker so a close is tied to the same
                            // config.
                            popupAd.bindAd(popupAd.imageView, popupConfig);
                            popupAd.closeView.setOnClickListener(new CloseClickListener(popupAd, popupTracker));
                            // The image loads asynchronously. The callback receives the redirect
                            // URL, tracker and booth ids captured above.
                            popupAd.picasso.load(imageUrl).into(popupAd.imageView, new ImageLoadCallback(popupAd, redirectUrl, popupTracker, boothResourceId, boothId));
                        }
                    }
                }
            }
            // floating buoy ad; falls back to the seen icon when nothing is shown
            List buoyList = tripFloatAdConfig2.data.get("zby_index_buoy");
            // Assigned on every branch below; false leads to the seen icon fallback.
            boolean buoyShown;
            if (PatchProxy.isSupport(new Object[]{buoyList}, floatBlock, SeenFloatView.changeQuickRedirect, false, "152315790264bae85e68d0624d0431f6", 4611686018427387904L, new Class[]{List.class}, Boolean.TYPE)) {
                buoyShown = ((Boolean) PatchProxy.accessDispatch(new Object[]{buoyList}, floatBlock, SeenFloatView.changeQuickRedirect, false, "152315790264bae85e68d0624d0431f6", new Class[]{List.class}, Boolean.TYPE)).booleanValue();
            } else if (floatBlock.seenController == null) {
                buoyShown = false;
            } else {
                FloatAdConfig buoyConfig = FloatAdVisitTracker.selectByLevel(buoyList);
                if (buoyConfig == null) {
                    buoyShown = false;
                } else {
                    FloatAdVisitTracker buoyTracker = FloatAdVisitTracker.create(floatBlock.context, buoyConfig);
                    if (buoyTracker != null && buoyTracker.isDisplayable()) {
                        AdImageConfig buoyImageConfig = buoyConfig.getImageConfig().get(0);
                        ImageView buoyView = new ImageView(floatBlock.context);
                        // Unlike the popup, the buoy image URL is loaded as given, without the URL
                        // builder.
                        Picasso.with(floatBlock.context).load(Uri.parse(buoyImageConfig.getImageUrl())).into(buoyView);
                        String buoyRedirectUrl = buoyConfig.getRedirectUrl();
                        IcebergTracker.bindTag(buoyView, "trip_home_float");
                        IcebergTracker.extras(buoyView).setBoothResourceId(buoyConfig.getBoothResourceId()).setRedirectUrl(buoyRedirectUrl);
                        // The click listener gets the tracker and config so a click can be
                        // recorded against this buoy ad.
                        buoyView.setOnClickListener(new SeenFloatAdClickListener(floatBlock, buoyRedirectUrl, buoyTracker, buoyConfig));
                        IcebergTracker.bindTag(buoyView, "trip_homepage_new_float_ad_tag");
                        IcebergTracker.clickEvent(buoyView).bid("b_x0hy1n29");
                        IcebergTracker.viewEvent(buoyView).bid("b_pfljpn13");
                        IcebergTracker.extras(buoyView).setBoothResourceId(buoyConfig.getBoothResourceId());
                        // An image URL ending in "gif" is wrapped in a GifView. For example,
                        // ".../a.gif" uses GifView and ".../a.png" uses the plain ImageView. The
                        // check is case-sensitive, so ".GIF" stays a plain ImageView.
                        View contentView = !TextUtils.isEmpty(buoyImageConfig.getImageUrl()) && buoyImageConfig.getImageUrl().endsWith("gif") ? new GifView(buoyView) : buoyView;
                        floatBlock.seenController.setTopView(contentView);
                        // Size and margins are set before show() so the first display uses them.
                        floatBlock.seenController.setSize(96, 96);
                        floatBlock.seenController.bottomMargin = 60;
                        floatBlock.seenController.rightMargin = 0;
                        floatBlock.seenController.show();
                        // A browse is recorded only after the buoy has actually been shown.
                        buoyTracker.recordBrowse();
                        buoyShown = true;
                    } else {
                        buoyShown = false;
                    }
                }
            }
            // For example, if the popup appears but the buoy config is not displayable, the seen
            // icon is still shown.
            if (!buoyShown) {
                floatBlock.showSeenIcon(cityIdOf);
            }
        }
        // 1 means every ad of that kind in the config is complete, and 2 means one is not. This follows the
        // config contents, not whether anything was displayed.
        TripHomepageFragment.setPopupStatus(this.fragment, TripFloatAdConfig.isPopupAdValid(tripFloatAdConfig2) ? 1 : 2);
        TripHomepageFragment.setFloatStatus(this.fragment, TripFloatAdConfig.isBuoyAdValid(tripFloatAdConfig2) ? 1 : 2);
        // Runs after both statuses are set, so it sees the values derived from this config.
        this.fragment.reportDataErrors();
    }
}
