/*
 * Shows the middle banner as a centre-cropped image of fixed height and forwards taps to the
 * presenter. The model holds the whole banner list. getBanner reads the first entry anew each
 * time, so caching, the click handler and the view setup all follow the model's current value
 * rather than one captured earlier.
 */
package com.meituan.android.travel.homepage.block.banner.middle;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.homepage.block.banner.action.TravelAdBannerAction;
import com.meituan.android.travel.jumpmonitoring.JumpMonitor;
import com.meituan.android.travel.jumpmonitoring.JumpMonitorHelper;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.widgets.travelbannerview.bean.TravelAdConfig;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * View half of the homepage middle banner: the first banner of the middleBanner list, as one
 * image across the page. A tap goes to its presenter as a TravelAdBannerAction. The block is
 * shown only while the list holds a banner.
 */
public class MiddleBannerView extends BaseRipperView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set from outside; when null, a tap skips the click-jump monitoring but still reaches the
     * presenter.
     */
    public JumpMonitorHelper.JumpInfo jumpInfo;
    private ImageView imageView;

    public MiddleBannerView(Context context) {
        super(context);
    }

    @Override
    public final ValueHolder createModel() {
        return new ValueHolder<List<TravelAdConfig>>();
    }

    /**
     * Returns null for a null or empty list; entries after the first are ignored.
     */
    private TravelAdConfig getBanner() {
        List<TravelAdConfig> banners = (List<TravelAdConfig>) getModel().getValue();
        return TravelCompatUtils.isCollectionEmpty(banners) ? null : banners.get(0);
    }

    @Override
    public final boolean isCacheable() {
        return getBanner() != null;
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        this.imageView = new ImageView(getContext2());
        // The height comes from a dimension resource, so it is in pixels for the current screen,
        // while the width fills the parent.
        int height = getContext2().getResources().getDimensionPixelSize(R.dimen.trip_travel__homepage_middle_banner_height);
        this.imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        this.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The banner is read at tap time, not at creation, so the tap acts on whatever
                // list the model holds now.
                TravelAdConfig banner = getBanner();
                if (banner == null) {
                    return;
                }
                // Monitoring is recorded before the presenter opens the link.
                if (jumpInfo != null) {
                    JumpMonitor.setClickJumpMonitor(jumpInfo, banner.getGotoUrl());
                }
                if (getPresenter() != null) {
                    getPresenter().onEvent(new TravelAdBannerAction(banner));
                }
            }
        });
        IcebergTracker.bindTag(this.imageView, "trip_homepage_new_middle_banner_tag");
        return this.imageView;
    }

    @Override
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        super.onViewReady(view, bundle, viewGroup);
        TravelAdConfig banner = getBanner();
        if (banner == null) {
            // GONE rather than INVISIBLE, so an empty block takes no space in the list.
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        // An empty image URL loads nothing and does not clear the view, so an image loaded earlier
        // stays shown.
        if (!TextUtils.isEmpty(banner.getImageUrl())) {
            Picasso.with(getContext2()).load(banner.getImageUrl()).into(this.imageView);
        }
    }
}
