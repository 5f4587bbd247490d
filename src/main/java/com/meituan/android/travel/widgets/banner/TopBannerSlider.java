/*
 * Shows a horizontally paged banner of travel ad entries, building one inflated image view per
 * TravelAdConfig and tracking clicks and exposures. Image loading, exposure and click callbacks
 * all go through a BannerAdListener. Without one, items fall back to the default image resource
 * and no callbacks fire. Each method first hands off to PatchProxy when it reports support,
 * skipping the local body. The default image and the listener should be set before items are
 * created, because createItemView reads both at that moment.
 */
package com.meituan.android.travel.widgets.banner;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.report.TravelReport;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.widgets.slide.ImageSlider;
import com.meituan.android.travel.widgets.travelbannerview.BannerAdListener;
import com.meituan.android.travel.widgets.travelbannerview.bean.TravelAdConfig;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TopBannerSlider extends ImageSlider {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by item creation, page selection and every click listener; reset() nulls it, which
     * silences later clicks and exposures even on views already built.
     */
    private BannerAdListener blockInterfaces;
    /**
     * Used both as the fallback image and as the placeholder passed to loadImage; stays 0 until
     * setDefautImageRes is called.
     */
    private int defaultImageRes;
    private int horizontalPadding;

    public TopBannerSlider(@NonNull Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "f5dd27c1772b5e1d9510b21f670b899a", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "f5dd27c1772b5e1d9510b21f670b899a", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Must be assigned before getViewHeight() runs on the next line, since the height
        // subtracts twice this padding; with the order swapped the height would be computed from
        // the full screen width.
        this.horizontalPadding = DisplayUtils.dp2px(getContext(), 12.0f);
        setLayoutParams(new ViewGroup.LayoutParams(CollectionUtils2.getScreenWidth(), getViewHeight()));
        setPadding(this.horizontalPadding, 0, this.horizontalPadding, 0);
    }

    @Override
    public final View createItemView(Object obj, int i) {
        TravelAdConfig travelAdConfig = (TravelAdConfig) obj;
        if (PatchProxy.isSupport(new Object[]{travelAdConfig, new Integer(i)}, this, changeQuickRedirect, false, "ea1d058f3e636cf0f1e2893878ef00ed", 4611686018427387904L, new Class[]{TravelAdConfig.class, Integer.TYPE}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{travelAdConfig, new Integer(i)}, this, changeQuickRedirect, false, "ea1d058f3e636cf0f1e2893878ef00ed", new Class[]{TravelAdConfig.class, Integer.TYPE}, View.class);
        }
        // Each call inflates a fresh layout, and the image view is found through getImageViewId(),
        // so that id must exist in this layout.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__travelblock_slide_banner, null);
        ImageView imageView = (ImageView) inflate.findViewById(getImageViewId());
        String imageUrl = travelAdConfig.getImageUrl();
        // A missing listener or an empty URL both mean no remote load; the default resource is
        // shown directly instead.
        if (this.blockInterfaces == null || TextUtils.isEmpty(imageUrl)) {
            imageView.setImageResource(this.defaultImageRes);
        } else {
            this.blockInterfaces.loadImage(imageUrl, this.defaultImageRes, imageView, true, true);
        }
        // The listener keeps the slider itself rather than the current listener, so it sees
        // whatever listener is set at click time.
        inflate.setOnClickListener(new BannerClickListener(this, i, travelAdConfig, inflate));
        IcebergTracker.clickEvent(inflate).bid("b_57ye5xhi").channel("travel");
        IcebergTracker.viewEvent(inflate).bid("b_nzs6hqfr");
        IcebergTracker.bindTag(inflate, "trip_homepage_new__top_banner_tag");
        // Per-item extras give the tracker the booth resource id, goto URL and page index for this
        // view before it is bound.
        IcebergTracker.extras(inflate).setBoothResourceId(travelAdConfig.getBoothResourceId()).setRedirectUrl(travelAdConfig.getGotoUrl()).setPosition(i);
        IcebergTracker.bind(inflate);
        return inflate;
    }

    public int getViewHeight() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f13fd040bd468d1c87518571867ce2d4", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f13fd040bd468d1c87518571867ce2d4", new Class[0], Integer.TYPE)).intValue();
        }
        // Height is the content width divided by 3.22. For example, a 1080 px screen at density 3
        // gives 36 px padding, so (1080 - 72) / 3.22 = 313.04, truncated to 313.
        return (int) (((float) (CollectionUtils2.getScreenWidth() - (this.horizontalPadding * 2))) / 3.22f);
    }

    @Override
    public int getImageViewId() {
        return R.id.slider_img;
    }

    @Override
    public void onPageSelected(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "b9d45e1f23a8b281a8e5a559cf4f352d", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "b9d45e1f23a8b281a8e5a559cf4f352d", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // The parent handles selection first; the item is then read back from the pager's adapter,
        // which yields null when no adapter is attached.
        super.onPageSelected(i);
        // Item lookup from the pager's adapter, patchable through the parent's redirect
        TravelAdConfig travelAdConfig = (TravelAdConfig) (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, ImageSlider.changeQuickRedirect, false, "4bd257564137ee1013c81e824bc87551", 4611686018427387904L, new Class[]{Integer.TYPE}, Object.class)
                ? PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, ImageSlider.changeQuickRedirect, false, "4bd257564137ee1013c81e824bc87551", new Class[]{Integer.TYPE}, Object.class)
                : super.viewPager.getAdapter() == null ? null : ((ImageSlider.ImagePagerAdapter) super.viewPager.getAdapter()).getItem(i));
        // An exposure is reported only when both a listener and an item for this index exist.
        if (this.blockInterfaces != null && travelAdConfig != null) {
            this.blockInterfaces.onAdExposed(travelAdConfig, i);
        }
    }

    @Override
    public final void reset() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aa910b9e7c02ac7b95261841fe6149cc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aa910b9e7c02ac7b95261841fe6149cc", new Class[0], Void.TYPE);
            return;
        }
        super.reset();
        // Cleared after the parent's reset, so views created afterward show only the default image
        // until a new listener is set.
        this.blockInterfaces = null;
    }

    public void setDefautImageRes(int i) {
        this.defaultImageRes = i;
    }

    public void setBlockInterfaces(BannerAdListener blockInterfaces2) {
        this.blockInterfaces = blockInterfaces2;
    }

    /**
     * Captures the slider, index, config and inflated view per item, so each click reports the ad
     * it was built for.
     */
    private static final class BannerClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final TopBannerSlider slider;
        private final int position;
        private final TravelAdConfig travelAdConfig;
        private final View itemView;

        BannerClickListener(TopBannerSlider slider, int position, TravelAdConfig travelAdConfig, View itemView) {
            this.slider = slider;
            this.position = position;
            this.travelAdConfig = travelAdConfig;
            this.itemView = itemView;
        }

        @Override
        public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "67e8e2b44fb73191b26107818fb7fc0f", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "67e8e2b44fb73191b26107818fb7fc0f", new Class[]{View.class}, Void.TYPE);
            } else if (position >= 0 && travelAdConfig != null && slider.blockInterfaces != null) {
                // The channel report goes out first, then the listener handles the click, then the
                // tracker records it against the item view.
                TravelReport.reportChannelHomepagePosition(travelAdConfig.getBoothResourceId(), travelAdConfig.getBoothId(), "topbanner", position);
                slider.blockInterfaces.onClick(travelAdConfig, position);
                IcebergTracker.reportClick(itemView, "0102101137");
            }
        }
    }
}
