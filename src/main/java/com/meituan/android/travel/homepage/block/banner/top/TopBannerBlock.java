/*
 * Shows the travel homepage's top banner carousel and forwards its clicks and ad exposures. The
 * ripper framework creates a TopBannerModel through createModel, builds a FrameLayout around a
 * hidden TopBannerSlider in createView, and then calls onViewReady. onViewReady consumes the
 * model's needsRefresh flag and, when banners exist, binds the banner list on the next global
 * layout pass. The slider calls back into loadImage, onClick and onAdExposed, which reach Picasso,
 * the fragment's BlockEventListener and the TopBannerPresenter. Each method first checks
 * PatchProxy and, when a Robust patch applies, dispatches to it and skips its own body.
 */
package com.meituan.android.travel.homepage.block.banner.top;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.destinationhomepage.TravelDestinationHomepageBaseFragment;
import com.meituan.android.travel.homepage.block.banner.action.TravelAdBannerAction;
import com.meituan.android.travel.jumpmonitoring.JumpMonitor;
import com.meituan.android.travel.jumpmonitoring.JumpMonitorHelper;
import com.meituan.android.travel.utils.DeviceUtils;
import com.meituan.android.travel.utils.FitBottomTransform;
import com.meituan.android.travel.utils.ImageUrlUtils;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.widgets.banner.TopBannerSlider;
import com.meituan.android.travel.widgets.slide.ImageSlider;
import com.meituan.android.travel.widgets.slide.IndicatorBinder;
import com.meituan.android.travel.widgets.slide.ItemRenderer;
import com.meituan.android.travel.widgets.travelbannerview.BannerAdListener;
import com.meituan.android.travel.widgets.travelbannerview.bean.TravelAdConfig;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.utils.ColorUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Acts as both the ripper view for the banner block and the slider's BannerAdListener, since
 * createView passes itself to setBlockInterfaces.
 */
public class TopBannerBlock extends BaseRipperView implements BannerAdListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public and set from outside; it is read only in onClick, and while it is null no jump
     * monitoring is recorded.
     */
    public JumpMonitorHelper.JumpInfo jumpMonitor;
    /**
     * Created in createView, so it is null before that call, and the layout listener checks it
     * again before use.
     */
    TopBannerSlider bannerSlider;
    private Picasso picasso;
    private FrameLayout container;
    /**
     * Built in the constructor; loadImage rebuilds it if it is null, so every Picasso request
     * still gets the bottom-fit transform.
     */
    private FitBottomTransform imageTransform;
    private TravelDestinationHomepageBaseFragment.BlockEventListener listener;

    public TopBannerBlock(Context context, TravelDestinationHomepageBaseFragment.BlockEventListener blocklistener) {
        super(context);
        // When a Robust patch takes over the constructor, none of the fields below are set, so
        // picasso and listener stay null.
        if (PatchProxy.isSupport(new Object[]{context, blocklistener}, this, changeQuickRedirect, false, "",
                6917529027641081856L, new Class[]{Context.class, TravelDestinationHomepageBaseFragment.BlockEventListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, blocklistener}, this, changeQuickRedirect, false, "", new Class[]{Context.class, TravelDestinationHomepageBaseFragment.BlockEventListener.class}, Void.TYPE);
            return;
        }
        this.imageTransform = new FitBottomTransform(context);
        this.listener = blocklistener;
        this.picasso = Picasso.with(context);
    }

    /**
     * Static accessor that the anonymous layout listener in onViewReady uses to read the
     * package-private slider field.
     */
    public static TopBannerSlider getBannerSlider(TopBannerBlock topBannerBlock) {
        return topBannerBlock.bannerSlider;
    }

    @Override
    public final int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "",
                4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Integer.TYPE)).intValue();
        } else if (((TopBannerModel) getModel()).getValue() == null || TravelCompatUtils.isCollectionEmpty(((TopBannerModel) getModel()).getValue().topBanners)) {
            return 8;
        } else {
            return 0;
        }
    }

    @Override
    public final ValueHolder createModel() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0],
                TopBannerModel.class) ? (TopBannerModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "",
                new Class[0], TopBannerModel.class) : new TopBannerModel();
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "", 4611686018427387904L,
                new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "",
                    new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // The slider is wrapped in a plain FrameLayout, and that container is what the framework
        // receives and what onViewReady shows or hides.
        this.container = new FrameLayout(getContext2());
        this.bannerSlider = new TopBannerSlider(getContext2());
        this.bannerSlider.setBlockInterfaces(this);
        this.bannerSlider.setDefautImageRes(R.drawable.trip_travel__top_big_banner);
        // Enable auto play with a 5 second interval
        ImageSlider slider = this.bannerSlider;
        // Turns on autoplay with a 5000 ms interval by writing the ImageSlider fields directly,
        // unless a patch takes over that setter.
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf((byte) 1), Long.valueOf(5000L)}, slider, ImageSlider.changeQuickRedirect, false,
                "", 4611686018427387904L, new Class[]{Boolean.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf((byte) 1), Long.valueOf(5000L)}, slider, ImageSlider.changeQuickRedirect, false,
                    "", new Class[]{Boolean.TYPE, Long.TYPE}, Void.TYPE);
        } else {
            slider.autoPlay = true;
            slider.intervalMillis = 5000L;
        }
        // Stays hidden until the layout listener has bound real banners, so the default image is
        // never shown as an empty carousel.
        this.bannerSlider.setVisibility(View.GONE);
        this.container.addView(this.bannerSlider);
        return this.container;
    }

    @Override
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "", 4611686018427387904L,
                new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "",
                    new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onViewReady(view, bundle, viewGroup);
        // needsRefresh is a one-shot flag: it is cleared before any work, so later onViewReady
        // calls with the same data do nothing until something sets it again.
        if (((TopBannerModel) getModel()).needsRefresh) {
            ((TopBannerModel) getModel()).needsRefresh = false;
            // isCacheable is true only when topBanners is non-empty, so it doubles as the "have
            // banners" check that picks between showing and hiding the container.
            if (isCacheable()) {
                view.setVisibility(View.VISIBLE);
                // Binding waits for a layout pass so the slider is attached and sized before pages
                // are built.
                this.bannerSlider.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onGlobalLayout() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L,
                                new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
                        } else if (TopBannerBlock.getBannerSlider(TopBannerBlock.this) != null) {
                            // The listener removes itself first, so the binding below runs once
                            // for each refresh and not on every later layout pass.
                            TopBannerBlock.getBannerSlider(TopBannerBlock.this).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            TopBannerBlock.getBannerSlider(TopBannerBlock.this).setVisibility(View.VISIBLE);
                            // Bind the banner list to the slider
                            ImageSlider slider = TopBannerBlock.getBannerSlider(TopBannerBlock.this);
                            List banners = ((TopBannerModel) TopBannerBlock.this.getModel()).getValue().topBanners;
                            if (PatchProxy.isSupport(new Object[]{banners}, slider, ImageSlider.changeQuickRedirect, false,
                                    "", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{banners}, slider, ImageSlider.changeQuickRedirect, false,
                                        "", new Class[]{List.class}, Void.TYPE);
                            } else {
                                // realCount is reset before the checks, so a null or empty list,
                                // or a slider without a viewPager, leaves the slider with zero
                                // items and unchanged children.
                                slider.realCount = 0;
                                if (banners != null && !banners.isEmpty() && slider.viewPager != null) {
                                    slider.realCount = banners.size();
                                    if (slider.viewCache != null) {
                                        slider.viewCache.clear();
                                    }
                                    // The page cache is sized realCount + 1. For example, 4
                                    // banners give a capacity of 5. The old cache is cleared and
                                    // its views removed so no stale pages survive a rebind.
                                    slider.viewCache = new SparseArray<>(slider.realCount + 1);
                                    slider.removeAllViews();
                                    // Looping needs both more than one banner and autoplay. A
                                    // single banner never loops even though autoplay was enabled
                                    // in createView.
                                    slider.isLoopEnabled = banners.size() > 1 && slider.autoPlay;
                                    // Restores the 5000 ms default if the interval was cleared or
                                    // set to a non-positive value since createView.
                                    if (slider.intervalMillis <= 0L) {
                                        slider.intervalMillis = 5000L;
                                    }
                                    slider.viewPager.setAdapter(slider.new ImagePagerAdapter(banners));
                                    // The limit is only derived when none was set: 4 banners give
                                    // 3, and 1 banner gives 1 because 0 is not allowed. The pager
                                    // then caps it at 3, so 6 banners still keep only 3 pages off
                                    // screen.
                                    if (slider.offScreenLimit <= 0) {
                                        slider.offScreenLimit = banners.size() - 1 > 0 ? banners.size() - 1 : 1;
                                    }
                                    slider.viewPager.setOffscreenPageLimit(Math.min(3, slider.offScreenLimit));
                                    // The pager is added first and the mask second, so the mask is
                                    // drawn over the pages and the indicator, added next, sits on
                                    // top of both.
                                    slider.addView(slider.viewPager);
                                    slider.addView(slider.maskView);
                                    // Dots appear only for more than one banner and only when the
                                    // slider asks for an indicator. A single banner shows no
                                    // indicator.
                                    if (banners.size() > 1 && slider.needIndicator) {
                                        // The indicator is built once and reused on later rebinds.
                                        // Only its container is re-added, because removeAllViews
                                        // above detached it.
                                        if (slider.indicator == null) {
                                            ItemRenderer indicatorBinder;
                                            if (PatchProxy.isSupport(new Object[0], slider, ImageSlider.changeQuickRedirect, false,
                                                    "", 4611686018427387904L, new Class[0], ItemRenderer.class)) {
                                                indicatorBinder = (ItemRenderer) PatchProxy.accessDispatch(new Object[0],
                                                        slider, ImageSlider.changeQuickRedirect, false, "", new Class[0],
                                                        ItemRenderer.class);
                                            } else {
                                                // The dots are 4 dp high; a normal dot is 5 dp wide
                                                // and the selected one 9 dp, so the current page is
                                                // shown by a wider dot of the same height.
                                                int dotHeight = DisplayUtils.dp2px(slider.getContext(), 4.0F);
                                                int dotWidth = DisplayUtils.dp2px(slider.getContext(), 5.0F);
                                                int selectedDotWidth = DisplayUtils.dp2px(slider.getContext(), 9.0F);
                                                Drawable normalDot = ImageSlider.createIndicatorDrawable(ColorUtils.parseColor("",
                                                        Color.alpha(0)), dotWidth, dotHeight);
                                                Drawable selectedDot = ImageSlider.createIndicatorDrawable(ColorUtils.parseColor("",
                                                        Color.alpha(0)), selectedDotWidth, dotHeight);
                                                LinearLayout layout = new LinearLayout(slider.getContext());
                                                layout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 81));
                                                layout.setOrientation(LinearLayout.HORIZONTAL);
                                                IndicatorBinder renderer = new IndicatorBinder(slider, selectedDot, normalDot);
                                                indicatorBinder = new ItemRenderer<>(layout, renderer);
                                            }
                                            slider.indicator = indicatorBinder;
                                        }
                                        slider.addView(slider.indicator.container);
                                        slider.indicator.renderItems(banners);
                                        // Renders the first banner's dot as the current one, to
                                        // match the pager being reset to page 0 below.
                                        slider.indicator.renderItem(0, banners.get(0));
                                    }
                                    // Resets to the first page and calls onPageSelected(0)
                                    // directly, because setCurrentItem(0) on a freshly set adapter
                                    // may not report a page change.
                                    slider.currentPosition = 0;
                                    slider.viewPager.setCurrentItem(0);
                                    slider.onPageSelected(0);
                                }
                            }
                            // Asks for another layout because pages and indicator were added after
                            // the pass that triggered this listener.
                            TopBannerBlock.getBannerSlider(TopBannerBlock.this).requestLayout();
                        }
                    }
                });
                return;
            }
            // Reached only when a refresh was pending and no banners exist: the whole container is
            // hidden.
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public final boolean isCacheable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "",
                4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Boolean.TYPE)).booleanValue();
        } else if (((TopBannerModel) getModel()).getValue() == null || TravelCompatUtils.isCollectionEmpty(((TopBannerModel) getModel()).getValue().topBanners)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final void loadImage(String str, int i, ImageView imageView, boolean z, boolean z2) {
        if (PatchProxy.isSupport(new Object[]{str, Integer.valueOf(i), imageView, Byte.valueOf((byte) 1), Byte.valueOf((byte) 1)}, this,
                changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, ImageView.class, Boolean.TYPE, Boolean.TYPE},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, Integer.valueOf(i), imageView, Byte.valueOf((byte) 1), Byte.valueOf((byte) 1)},
                    this, changeQuickRedirect, false, "", new Class[]{String.class, Integer.TYPE, ImageView.class, Boolean.TYPE, Boolean.TYPE},
                    Void.TYPE);
        } else if (!TextUtils.isEmpty(str)) {
            if (this.imageTransform == null) {
                this.imageTransform = new FitBottomTransform(getContext2());
            }
            // Requests a 750-wide image, or 500 on low-resolution devices, with height 0 passed to
            // the URL helper as the second size argument.
            String sizedImageUrl = ImageUrlUtils.getSizedImageUrl(str, 750, 0);
            if (DeviceUtils.isLowResolution()) {
                sizedImageUrl = ImageUrlUtils.getSizedImageUrl(str, 500, 0);
            }
            // The resource passed in as i is the placeholder, shown until the sized, bottom-fitted
            // image arrives.
            this.picasso.load(sizedImageUrl).transform(this.imageTransform).placeholder(i).into(imageView);
        } else {
            this.picasso.cancelRequest(imageView);
        }
    }

    @Override // com.meituan.android.travel.widgets.travelbannerview.BannerAdListener
    public void onClick(TravelAdConfig travelAdConfig, int i) {
        if (PatchProxy.isSupport(new Object[]{travelAdConfig, new Integer(i)}, this, changeQuickRedirect, false, "",
                4611686018427387904L, new Class[]{TravelAdConfig.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelAdConfig, Integer.valueOf(i)}, this, changeQuickRedirect, false, "",
                    new Class[]{TravelAdConfig.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Records the click's target URL for jump monitoring before the click is passed on, so
        // monitoring runs even if a listener then navigates away.
        if (this.jumpMonitor != null) {
            JumpMonitor.setClickJumpMonitor(this.jumpMonitor, travelAdConfig.getGotoUrl());
        }
        // The fragment listener and the presenter are notified independently, and either is
        // skipped when it is absent.
        if (this.listener != null) {
            this.listener.onItemClick(travelAdConfig, i);
        }
        // The presenter receives the click as a TravelAdBannerAction carrying the clicked config.
        // The position i goes only to the fragment listener.
        if (getPresenter() != null) {
            ((TopBannerPresenter) getPresenter()).onEvent(new TravelAdBannerAction(travelAdConfig));
        }
    }

    @Override
    public final void onAdExposed(TravelAdConfig travelAdConfig, int i) {
        if (PatchProxy.isSupport(new Object[]{travelAdConfig, new Integer(i)}, this, changeQuickRedirect, false,
                "", 4611686018427387904L, new Class[]{TravelAdConfig.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelAdConfig, Integer.valueOf(i)}, this, changeQuickRedirect,
                    false, "", new Class[]{TravelAdConfig.class, Integer.TYPE}, Void.TYPE);
        } else if (this.listener != null) {
            this.listener.onItemExposed(travelAdConfig, i);
        }
    }
}
