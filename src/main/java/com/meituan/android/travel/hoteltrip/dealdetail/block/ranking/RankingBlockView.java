/*
 * Shows a deal's ranking row and a campaign image banner under it, built from the Ranking in a
 * RankingBlockModel. createView inflates the layout, adds the banner and its close button, and
 * wires exposure, tap and close handlers, leaving the root hidden; onViewReady, which needs those
 * views, then reads the model flags to show the root, fill the ranking row and load the banner
 * images. Closing the banner stores the current time in SharedPreferences under the deal id, and
 * onViewReady keeps the banner hidden for the rest of that day. Exposure, taps and banner events
 * go to DealDetailTracker with the compact flag given at construction.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.block.ranking;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.time.TimeUtil;
import com.meituan.android.travel.R;
import com.meituan.android.travel.hoteltrip.dealdetail.DealDetailTracker;
import com.meituan.android.travel.hoteltrip.dealdetail.bean.Compaign;
import com.meituan.android.travel.hoteltrip.dealdetail.bean.Ranking;
import com.meituan.android.travel.hoteltrip.dealdetail.block.compaginbanner.CompaignBannerView;
import com.meituan.android.travel.utils.ImageUrlUtils2;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.DateUtils;
import com.meituan.android.travel.utils.TravelNavigator;
import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.android.travel.widgets.slide.ItemRenderer;
import com.meituan.hotel.android.compat.util.DimenUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.utils.ColorUtils;

import java.util.ArrayList;
import java.util.List;

public class RankingBlockView extends BaseRipperView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Becomes null once removeBanner runs; onViewReady checks it before wiring the banner, so a
     * closed banner is not rebuilt on this instance.
     */
    @Nullable
    CompaignBannerView bannerView;
    /**
     * Fixed at construction and passed to each DealDetailTracker report here, and through
     * isCompactMode to the banner listeners.
     */
    private boolean compactMode;
    private ImageView rankingIcon;
    private TextView rankingName;
    private ImageView rankingArrow;
    private LinearLayout rankingLayout;
    private FrameLayout bannerContainer;
    /**
     * Watches the root view and reports a ranking exposure when it signals Show; refreshExposure
     * resets it.
     */
    private VisibilityTracker exposureTracker;
    private View rootView;
    private View closeButton;
    /**
     * Holds, keyed by deal id as a string, the time the banner was last closed.
     */
    private SharedPreferences prefs;

    @Override
    public final ValueHolder createModel() {
        // getModel results are cast to RankingBlockModel across this class and the banner
        // listeners, so the model built here must stay of that type.
        return (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], RankingBlockModel.class)) ? new RankingBlockModel() : (RankingBlockModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], RankingBlockModel.class);
    }

    public RankingBlockView(Context context, boolean compactMode) {
        super(context);
        // Here and in the other methods, when PatchProxy reports support the call is dispatched
        // through changeQuickRedirect and the local body is skipped; for the constructor that
        // means neither compactMode nor prefs is set.
        if (PatchProxy.isSupport(new Object[]{context, new Byte(compactMode ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[]{Context.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Byte(compactMode ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "", new Class[]{Context.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.compactMode = compactMode;
        // Opened in private mode; dismissBanner writes and onViewReady reads the per-deal close
        // times here.
        prefs = context.getSharedPreferences("", Context.MODE_PRIVATE);
    }

    /**
     * Package-private so RankingBannerClickListener and RankingBannerPageListener can pass the
     * flag to their reports.
     */
    boolean isCompactMode() {
        return compactMode;
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }

        // On a first createView the tracker is still null, so this does nothing; on a later call
        // it resets the tracker of the earlier view before a new one replaces it.
        refreshExposure();
        // Inflated with attachToRoot false, so the root is not added to viewGroup here; viewGroup
        // only supplies layout params.
        rootView = LayoutInflater.from(getContext2()).inflate(R.layout.trip_travel__hoteltrip_deal_ranking, viewGroup, false);
        rankingIcon = (ImageView) rootView.findViewById(R.id.imageRankingIcon);
        rankingName = (TextView) rootView.findViewById(R.id.textRankingName);
        rankingArrow = (ImageView) rootView.findViewById(R.id.imageRankingArrow);
        rankingLayout = (LinearLayout) rootView.findViewById(R.id.ranking_view);
        bannerContainer = (FrameLayout) rootView.findViewById(R.id.banner_view);
        bannerView = new CompaignBannerView(getContext2());
        // Width fills the container and height follows screen width at a fixed ratio: a 1080 px
        // wide screen gives (int)(1080 / 6.82f) = 158 px.
        bannerContainer.addView(bannerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (CollectionUtils2.getScreenWidth() / 6.82f)));
        closeButton = LayoutInflater.from(getContext2()).inflate(R.layout.trip_travel__hoteltrip_deal_compagin_banner_close, bannerContainer, false);
        // Added after bannerView, so the FrameLayout draws the close button above the banner.
        bannerContainer.addView(closeButton);
        // Reports a ranking exposure each time the tracker signals Show and a model exists; other
        // states are ignored.
        exposureTracker = new VisibilityTracker(rootView,
                new VisibilityTracker.VisibilityListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onVisibilityChanged(VisibilityTracker.VisibilityState visibilityState) {
                        if (PatchProxy.isSupport(new Object[]{visibilityState}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{visibilityState}, this, changeQuickRedirect, false, "", new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE);
                        } else if (visibilityState == VisibilityTracker.VisibilityState.Show && RankingBlockView.this.getModel() != null) {
                            DealDetailTracker.reportRankingView(((RankingBlockModel) RankingBlockView.this.getModel()).getValue(), RankingBlockView.this.getContext2(), compactMode);
                        }
                    }
                });

        // Taps on the ranking row do nothing unless the Ranking has a non-empty jumpUrl; otherwise
        // the click is reported first and the URL opened after.
        rankingLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "", new Class[]{View.class}, Void.TYPE);
                } else {
                    Ranking ranking = ((RankingBlockModel) RankingBlockView.this.getModel()).getValue();
                    if (ranking != null && !TextUtils.isEmpty(ranking.jumpUrl)) {
                        DealDetailTracker.reportRankingClick(((RankingBlockModel) RankingBlockView.this.getModel()).getValue(), RankingBlockView.this.getContext2(), compactMode);
                        TravelNavigator.openUrl(RankingBlockView.this.getContext2(), ranking.jumpUrl);
                    }
                }
            }
        });

        // A close hides and releases the banner, records the close time for this deal, then
        // reports the banner entry event; with no Ranking nothing happens.
        closeButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "", new Class[]{View.class}, Void.TYPE);
                    return;
                }

                Ranking ranking = ((RankingBlockModel) RankingBlockView.this.getModel()).getValue();
                if (ranking != null) {
                    dismissBanner(ranking);
                    DealDetailTracker.reportMidBannerEntry(ranking, RankingBlockView.this.getContext2(), compactMode);
                }
            }
        });
        // Stays hidden until onViewReady finds a Ranking with showRanking set.
        rootView.setVisibility(View.GONE);
        return rootView;
    }

    @Override
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        // The steps below use rootView, rankingLayout, bannerContainer, bannerView and prefs, so
        // the constructor and createView must have run first.
        super.onViewReady(view, bundle, viewGroup);
        if (getModel() != null) {
            final Ranking ranking = ((RankingBlockModel) getModel()).getValue();

            if (PatchProxy.isSupport(new Object[]{ranking}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Ranking.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{ranking}, this, changeQuickRedirect, false, "", new Class[]{Ranking.class}, Void.TYPE);
            } else if (ranking == null || !((RankingBlockModel) getModel()).showRanking) {
                rootView.setVisibility(View.GONE);
            } else {
                rootView.setVisibility(View.VISIBLE);

                // showActivityTag controls the ranking row; its icon, arrow and title are filled
                // only when activityId is positive and title is non-empty.
                if (((RankingBlockModel) getModel()).showActivityTag) {
                    rankingLayout.setVisibility(View.VISIBLE);
                    if (PatchProxy.isSupport(new Object[]{ranking}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Ranking.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{ranking}, this, changeQuickRedirect, false, "", new Class[]{Ranking.class}, Void.TYPE);
                    } else if (ranking != null && ranking.activityId > 0 && !TextUtils.isEmpty(ranking.title)) {
                        // An empty image URL hides the icon; otherwise a URL sized to 16dp by
                        // 16dp, converted to pixels, is built and loaded into it.
                        if (TextUtils.isEmpty(ranking.imgUrl)) {
                            rankingIcon.setVisibility(View.GONE);
                        } else {
                            rankingIcon.setVisibility(View.VISIBLE);
                            ImageUrlUtils2.ImageUrlBuilder imageUrlBuilder = new ImageUrlUtils2.ImageUrlBuilder(ranking.imgUrl);
                            imageUrlBuilder.width = CollectionUtils2.dp2px(16);
                            imageUrlBuilder.height = CollectionUtils2.dp2px(16);
                            String buildUrl = imageUrlBuilder.buildUrl();
                            CollectionUtils2.loadImage(getContext2(), buildUrl, rankingIcon);

                        }
                        // The arrow appears only when a jumpUrl exists, the same condition the
                        // row's click handler needs before it navigates.
                        if (TextUtils.isEmpty(ranking.jumpUrl)) {
                            rankingArrow.setVisibility(View.GONE);
                        } else {
                            rankingArrow.setVisibility(View.VISIBLE);
                        }
                        rankingName.setText(ranking.title);
                    }
                } else {
                    rankingLayout.setVisibility(View.GONE);
                }
                // The close time written by dismissBanner is looked up by the deal id as a string;
                // a missing key or a failed read leaves Long.MIN_VALUE.
                long now = TimeUtil.currentTimeMillis();
                long timeStamp = Long.MIN_VALUE;
                try {
                    timeStamp = prefs.getLong(String.valueOf(ranking.dealId), Long.MIN_VALUE);
                } catch (Exception e) {
                }
                // A close recorded on the same day as now hides the banner and clears showBanner
                // on the model, so the branch below takes the hidden path and later reads of the
                // flag also see false.
                if (DateUtils.isSameDay(new java.util.Date(timeStamp), new java.util.Date(now))) {
                    bannerContainer.setVisibility(View.GONE);
                    ((RankingBlockModel) getModel()).showBanner = false;
                }
                if (((RankingBlockModel) getModel()).showBanner) {
                    bannerContainer.setVisibility(View.VISIBLE);
                    if (PatchProxy.isSupport(new Object[]{ranking}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Ranking.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{ranking}, this, changeQuickRedirect, false, "", new Class[]{Ranking.class}, Void.TYPE);
                    } else if (ranking != null && bannerView != null && ((RankingBlockModel) getModel()).showBanner) {
                        // New listeners are set on each pass; both read the model when an event
                        // fires.
                        bannerView.setOnItemClickListener(new RankingBannerClickListener(this));
                        bannerView.setOnPageChangeListener(new RankingBannerPageListener(this));
                        CompaignBannerView banner = bannerView;
                        List<Compaign> list = ranking.bannerList;
                        List<String> stringList;
                        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{List.class}, List.class)) {
                            stringList = (List<String>) PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "", new Class[]{List.class}, List.class);
                        } else {
                            // One image URL per Compaign, in list order, in a list presized to the
                            // campaign count.
                            stringList = new ArrayList<>(list.size());
                            for (Compaign compaign : list) {
                                stringList.add(compaign.imgUrl);
                            }
                        }
                        if (PatchProxy.isSupport(new Object[]{stringList}, banner, CompaignBannerView.changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{stringList}, banner, CompaignBannerView.changeQuickRedirect, false, "", new Class[]{List.class}, Void.TYPE);
                        } else {
                            // lastIndex drops to 0 first and is raised to the URL count only when
                            // there is at least one URL and a pager; e.g. three campaigns give 3.
                            banner.lastIndex = 0;
                            if (stringList != null && !stringList.isEmpty() && banner.viewPager != null) {
                                banner.lastIndex = stringList.size();
                                // Clears any earlier pager and indicator so repeated passes do not
                                // stack children before the pager is added back.
                                banner.removeAllViews();
                                // Auto scroll needs both more than one image and autoPlay.
                                banner.autoScroll = stringList.size() > 1 && banner.autoPlay;
                                banner.viewPager.setAdapter(banner.new BannerAdapter(stringList));
                                banner.addView(banner.viewPager);
                                // The dot indicator appears only for more than one image with loop
                                // on; it is built once and reused on later passes.
                                if (stringList.size() > 1 && banner.loop) {
                                    if (banner.itemRenderer == null) {
                                        ItemRenderer<String> indicator;
                                        if (PatchProxy.isSupport(new Object[0], banner, CompaignBannerView.changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], ItemRenderer.class)) {
                                            indicator = (ItemRenderer<String>) PatchProxy.accessDispatch(new Object[0], banner, CompaignBannerView.changeQuickRedirect, false, "", new Class[0], ItemRenderer.class);
                                        } else {
                                            // Unselected dots are 3dp by 3dp; the selected dot
                                            // keeps the 3dp height but is twice as wide at 6dp.
                                            int dotHeight = DimenUtils.dp2px(banner.getContext(), 3.0f);
                                            int dotWidth = DimenUtils.dp2px(banner.getContext(), 3.0f);
                                            int selectedDotWidth = DimenUtils.dp2px(banner.getContext(), 6.0f);
                                            Drawable normalDot = CompaignBannerView.createDotDrawable(ColorUtils.parseColor("", Color.alpha(0)), dotWidth, dotHeight);
                                            Drawable selectedDot = CompaignBannerView.createDotDrawable(ColorUtils.parseColor("", Color.alpha(0)), selectedDotWidth, dotHeight);
                                            LinearLayout indicatorLayout = new LinearLayout(banner.getContext());
                                            indicatorLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 81));
                                            indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
                                            indicator = new ItemRenderer<String>(indicatorLayout, banner.new DotIndicator(selectedDot, normalDot));
                                        }
                                        banner.itemRenderer = indicator;
                                    }
                                    // The indicator container is attached again on each pass
                                    // because removeAllViews above detached it.
                                    banner.addView(banner.itemRenderer.container);
                                    banner.itemRenderer.renderItems(stringList);
                                    banner.itemRenderer.renderItem(0, stringList.get(0));
                                }
                                // With several images the start index is the largest multiple of
                                // the count not above 1073741823, so it lands on image 0: four
                                // images give 1073741820, two give 1073741822. A single image
                                // starts at 0 and reports the selection through onPageSelected
                                // itself.
                                if (stringList.size() > 1) {
                                    // start in the middle of the range so the pager can loop both ways
                                    banner.pageIndex = 1073741823 - 1073741823 % stringList.size();
                                    banner.viewPager.setCurrentItem(banner.pageIndex);
                                } else {
                                    banner.pageIndex = 0;
                                    banner.viewPager.setCurrentItem(banner.pageIndex);
                                    banner.onPageSelected(banner.pageIndex);
                                }
                                // Any pending autoScrollTask is removed before posting, so a
                                // repeated pass does not queue a second copy; the first scroll
                                // runs intervalMs later.
                                if (banner.autoScroll) {
                                    banner.viewPager.removeCallbacks(banner.autoScrollTask);
                                    banner.viewPager.postDelayed(banner.autoScrollTask, banner.intervalMs);
                                }
                            }
                        }
                    }
                } else {
                    // showBanner false, whether set in the model or cleared by today's close
                    // above, hides the banner container.
                    bannerContainer.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Does nothing while no tracker exists; createView calls it before building its own tracker.
     */
    void refreshExposure() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        } else if (exposureTracker != null) {
            exposureTracker.reset();
        }
    }

    /**
     * Hides the container, tears the banner down and stores the current time under the deal id;
     * apply() writes asynchronously, and onViewReady compares this time with today.
     */
    private void dismissBanner(Ranking ranking) {
        if (PatchProxy.isSupport(new Object[]{ranking}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Ranking.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ranking}, this, changeQuickRedirect, false, "", new Class[]{Ranking.class}, Void.TYPE);
        } else if (ranking != null) {
            bannerContainer.setVisibility(View.GONE);
            removeBanner();
            prefs.edit().putLong(String.valueOf(ranking.dealId), TimeUtil.currentTimeMillis()).apply();
        }
    }

    /**
     * Releases the banner, detaches it from its container and drops the reference; a second call
     * finds null and does nothing.
     */
    void removeBanner() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        } else if (bannerView != null) {
            bannerView.release();
            bannerContainer.removeView(bannerView);
            bannerView = null;
        }
    }

    @Override
    public final int getLayoutId() {
        // Returns 0 when the model's showRanking flag is set and 8 otherwise, reading the flag at
        // call time.
        return (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Integer.TYPE)) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Integer.TYPE)).intValue() : (((RankingBlockModel) getModel()).showRanking) ? 0 : 8;
    }


}
