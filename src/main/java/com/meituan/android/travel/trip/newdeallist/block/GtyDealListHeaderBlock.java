/*
 * Builds the top header of a deal list inside a given FrameLayout and keeps its image and subtitle
 * in step with data published on the list hub. The constructor runs three steps in order. It first
 * computes two pixel sizes from the status bar height. It then inflates the header layout into the
 * container using those sizes, and finally subscribes to the "update_gty_header" observable of the
 * hub's data hub. Each value pushed on that key rewrites the subtitle and reloads the image, while
 * a null value restores a fixed default text and drawable.
 */
package com.meituan.android.travel.trip.newdeallist.block;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.hplus.tendon.list.TendonListHub;
import com.meituan.android.travel.R;
import com.meituan.android.travel.trip.newdeallist.data.GtyDealListHomepageData;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.ImageUrlUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class GtyDealListHeaderBlock {
    public static ChangeQuickRedirect changeQuickRedirect;
    Context context;
    private TendonListHub dealListAgent;
    private FrameLayout container;
    private int headerHeight;
    private int topMargin;
    TextView subTitleView;
    ImageView headerImage;

    public GtyDealListHeaderBlock(TendonListHub dealListAgent, Context context, FrameLayout container) {
        // When PatchProxy.isSupport reports a redirect for this constructor, the call goes to
        // accessDispatch and returns early, leaving every field null and nothing inflated or
        // subscribed.
        if (PatchProxy.isSupport(new Object[]{dealListAgent, context, container}, this, changeQuickRedirect, false, "ea1b10e0a5be471ff940f83a1b6d2a12", 6917529027641081856L, new Class[]{TendonListHub.class, Context.class, FrameLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dealListAgent, context, container}, this, changeQuickRedirect, false, "ea1b10e0a5be471ff940f83a1b6d2a12", new Class[]{TendonListHub.class, Context.class, FrameLayout.class}, Void.TYPE);
            return;
        }
        this.dealListAgent = dealListAgent;
        this.context = context;
        this.container = container;
        // Each of the three steps below is guarded separately; a redirected step skips only its
        // own else branch, so later steps still run, and if this first one is redirected topMargin
        // and headerHeight stay 0.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c4a1078b00457a063e865ba95b17278a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c4a1078b00457a063e865ba95b17278a", new Class[0], Void.TYPE);
        } else {
            // Both sizes sit below the status bar
            int statusBarH = TravelCompatUtils.getStatusBarHeight(this.context);
            // topMargin puts the subtitle under a 44dp band below the status bar, and headerHeight
            // uses 76dp instead; with a 24px status bar and dp2px returning 88 and 152, topMargin
            // is 112 and headerHeight 176.
            this.topMargin = statusBarH + DisplayUtils.dp2px(this.context, 44.0f);
            this.headerHeight = statusBarH + DisplayUtils.dp2px(this.context, 76.0f);
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9d2b39a3a1eab037f890156a4a077d31", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9d2b39a3a1eab037f890156a4a077d31", new Class[0], Void.TYPE);
        } else {
            // Inflated with a null parent, so the XML root's own layout attributes are not
            // applied; the addView call below supplies the params instead.
            View root = LayoutInflater.from(this.context).inflate(R.layout.trip_travel__view_gty_deal_list_header, null);
            this.headerImage = (ImageView) root.findViewById(R.id.gty_header_img);
            this.subTitleView = (TextView) root.findViewById(R.id.gty_header_sub_title);
            // Replaces the subtitle's params: wrap content, centered horizontally, pushed down by
            // topMargin so it clears the status bar and top band.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = this.topMargin;
            params.gravity = Gravity.CENTER_HORIZONTAL;
            this.subTitleView.setLayoutParams(params);
            // Clearing first means building a header into the same container again replaces the
            // old one instead of stacking a second.
            this.container.removeAllViews();
            // The header spans the container width and is exactly headerHeight pixels tall.
            this.container.addView(root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.headerHeight));
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "24685a0e7c031da66a132b1fcff4fb1a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "24685a0e7c031da66a132b1fcff4fb1a", new Class[0], Void.TYPE);
        } else {
            // Each emission on the "update_gty_header" key runs call below with the value cast to
            // GtyDealListHomepageData.
            this.dealListAgent.getDataHub().getObservable("update_gty_header", GtyDealListHomepageData.class).subscribe(new Action1() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(Object data) {
                    GtyDealListHomepageData headerData = (GtyDealListHomepageData) data;
                    if (PatchProxy.isSupport(new Object[]{headerData}, this, changeQuickRedirect, false, "6ae3e398794f9097cb5056e33d2adbc0", 4611686018427387904L, new Class[]{GtyDealListHomepageData.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{headerData}, this, changeQuickRedirect, false, "6ae3e398794f9097cb5056e33d2adbc0", new Class[]{GtyDealListHomepageData.class}, Void.TYPE);
                    } else if (headerData != null) {
                        GtyDealListHeaderBlock.this.subTitleView.setText(headerData.getSubTitle());
                        // The image URL is rebuilt with a height of 120dp converted to pixels
                        // before loading, and the default drawable resource is handed to
                        // CollectionUtils2.loadImage along with it.
                        ImageUrlUtils2.ImageUrlBuilder builder = new ImageUrlUtils2.ImageUrlBuilder(headerData.getImageUrl());
                        builder.height = DisplayUtils.dp2px(GtyDealListHeaderBlock.this.context, 120.0f);
                        String url = builder.buildUrl();
                        CollectionUtils2.loadImage(GtyDealListHeaderBlock.this.context, url, R.drawable.trip_travel__poi_detail_topimg_default, GtyDealListHeaderBlock.this.headerImage);
                    } else {
                        // Null data resets the subtitle to a fixed default text and the image to
                        // the same default drawable the load path uses.
                        GtyDealListHeaderBlock.this.subTitleView.setText("线路全覆盖·省钱又省心");
                        GtyDealListHeaderBlock.this.headerImage.setImageDrawable(GtyDealListHeaderBlock.this.context.getResources().getDrawable(R.drawable.trip_travel__poi_detail_topimg_default));
                    }
                }
            });
        }
    }
}
