/*
 * Keeps a list of ad configs, drops those without a usable first title, and shows the current one
 * as a LittleYellowBar inside adContainer. When no ad is left, the host's outside AdView is shown
 * there instead. setAdConfigs and filterValidAds change only the data and currentIndex, so refresh
 * or refreshDisplay must follow for the screen to change. Taps on the bar go through
 * AdBarClickListener to the host listener and then to onAdClicked, which records the tap when cid
 * is set and opens the ad's link. Taps on the close image go through AdCloseClickListener, which
 * records the close, clears the bar and tells the host.
 */
package com.meituan.android.travel.widgets.ad;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.meituan.adview.AdView;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.widgets.ad.adview.LittleYellowBar;
import com.meituan.android.travel.widgets.ad.bean.AdConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.utils.AnalyseUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A bar showing one of several text ads of a booth: the first ad that has a title. A tap opens
 * the ad's link, the close image clears the bar. With no ad to show, the outside ad view given
 * by the host is shown instead.
 */
public class MultiAdView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /** The look of the bar. */
    public enum AdType {
        TYPE_YELLOW,
        TYPE_WHITE
    }

    /** Told about taps on the ad and on its close image. */
    public interface OnClickAdListener {
        void onAdClick(View view);

        void onCloseClick(View view);
    }

    /**
     * Holds the single view on show: the bar, the outside view, or nothing after a close.
     */
    public FrameLayout adContainer;
    /**
     * -1 when there is no current ad, otherwise an index into adConfigs. filterValidAds sets it to
     * 0 whenever at least one ad is left.
     */
    public int currentIndex;
    private final List<AdConfig> adConfigs;
    private long boothId;
    /**
     * A cid of 0 turns off the click and close statistics in onAdClicked and onCloseClicked.
     */
    private int cid;
    private String userId;
    private AdType type;
    private OnClickAdListener listener;
    private AdView outSide;

    public MultiAdView(Context context) {
        this(context, null);
    }

    public MultiAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.currentIndex = -1;
        this.adConfigs = new ArrayList<>();
        this.type = AdType.TYPE_YELLOW;
        setOrientation(VERTICAL);
        this.adContainer = new FrameLayout(context);
        addView(this.adContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setBoothId(long boothId) {
        this.boothId = boothId;
    }

    public long getBoothId() {
        return boothId;
    }

    /** The string resource of the statistics category of the screen. */
    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setType(AdType type) {
        this.type = type;
    }

    public void setOnClickAdListener(OnClickAdListener listener) {
        this.listener = listener;
    }

    public void setOutSide(AdView outSide) {
        this.outSide = outSide;
    }

    /**
     * Copies the given items into the view's own list, so later changes to the caller's list do
     * not reach it; null gives an empty list.
     */
    public void setAdConfigs(List<AdConfig> configs) {
        this.adConfigs.clear();
        if (configs != null) {
            this.adConfigs.addAll(configs);
        }
        filterValidAds();
    }

    /** Drops the ads without a title; the current ad is then the first one left, or -1. */
    public void filterValidAds() {
        List<AdConfig> valid = new ArrayList<>();
        for (AdConfig config : adConfigs) {
            // An ad counts only if its title list is non-empty and its first title is non-null
            // with non-empty text; later titles are not checked.
            if (config != null && config.getTitleConfigList() != null && !config.getTitleConfigList().isEmpty()
                    && config.getTitleConfigList().get(0) != null
                    && !TextUtils.isEmpty(config.getTitleConfigList().get(0).getTitleContent())) {
                valid.add(config);
            }
        }
        adConfigs.clear();
        adConfigs.addAll(valid);
        // Example: [null, an ad with no titles, an ad with a titled first entry] leaves one ad and
        // currentIndex 0. If every ad is dropped, the index is -1.
        currentIndex = adConfigs.isEmpty() ? -1 : 0;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public AdConfig getCurrentAdConfig() {
        // The range check covers -1 and also an index left over from a longer list.
        return currentIndex >= 0 && currentIndex < adConfigs.size() ? adConfigs.get(currentIndex) : null;
    }

    /** Filters the ads again and shows the current one. */
    public void refresh() {
        filterValidAds();
        refreshDisplay();
    }

    /** Shows the current ad, or the outside ad view when there is none. */
    public void refreshDisplay() {
        // Cleared first, so the container never holds both the bar and the outside view.
        adContainer.removeAllViews();
        AdConfig config = getCurrentAdConfig();
        if (config == null) {
            if (outSide != null) {
                // A view can have only one parent, so the outside view is taken from its earlier
                // parent before being added here.
                if (outSide.getParent() instanceof ViewGroup) {
                    ((ViewGroup) outSide.getParent()).removeView(outSide);
                }
                adContainer.addView(outSide);
            }
            return;
        }
        // A new bar is built on each refresh; its broad icon shows only for TYPE_YELLOW.
        LittleYellowBar bar = new LittleYellowBar(getContext());
        bar.setBroadIconVisible(type == AdType.TYPE_YELLOW);
        bar.setAdConfig(config);
        bar.bind();
        bar.setOnAdClickListner(new AdBarClickListener(this, config));
        bar.setOnAdClose(new AdCloseClickListener(this));
        adContainer.addView(bar);
    }

    /**
     * Static accessor that lets the nested listener classes reach the private listener field.
     */
    public static OnClickAdListener getListener(MultiAdView view) {
        return view.listener;
    }

    /** Records the tap and opens the ad's link. */
    public static void onAdClicked(MultiAdView view, AdConfig config) {
        if (config == null) {
            return;
        }
        if (view.cid != 0) {
            // The cid is read as a string resource id, and that string names the screen in the
            // record.
            AnalyseUtils.mge(new String[]{view.getContext().getString(view.cid), "click_ad", config.getBoothResourceId()});
        }
        if (!TextUtils.isEmpty(config.getGotoUrl())) {
            CollectionUtils2.openUri(view.getContext(), config.getGotoUrl());
        }
    }

    /** Records the close of the current ad. */
    public static void onCloseClicked(MultiAdView view) {
        // Reads the current ad, so it must run before the close listener resets currentIndex;
        // after the reset it would find no ad and record nothing.
        AdConfig config = view.getCurrentAdConfig();
        if (config != null && view.cid != 0) {
            AnalyseUtils.mge(new String[]{view.getContext().getString(view.cid), "close_ad", config.getBoothResourceId()});
        }
    }

    public static final class AdCloseClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final MultiAdView this$0;

        public AdCloseClickListener(MultiAdView multiAdView) {
            this.this$0 = multiAdView;
        }

        @Override
        public final void onClick(View view) {
            // When PatchProxy reports that changeQuickRedirect handles this call, it is dispatched
            // there and nothing below runs.
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "", new Class[]{View.class}, Void.TYPE);
                return;
            }
            // Recorded first, while currentIndex still points at the ad being closed.
            MultiAdView.onCloseClicked(this.this$0);
            // clear the shown ads and reset the current position
            MultiAdView multiAdView = this.this$0;
            // When the patch redirect handles the clearing step, it replaces that step; the host
            // listener is still told below.
            if (PatchProxy.isSupport(new Object[0], multiAdView, MultiAdView.changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], multiAdView, MultiAdView.changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            } else if (multiAdView.adContainer != null) {
                // With the index at -1 and the container emptied, the bar disappears; unlike
                // refreshDisplay with no ad, the outside view is not put in its place.
                multiAdView.currentIndex = -1;
                multiAdView.adContainer.removeAllViews();
            }
            if (MultiAdView.getListener(this.this$0) != null) {
                MultiAdView.getListener(this.this$0).onCloseClick(view);
            }
        }
    }

    public static final class AdBarClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final MultiAdView this$0;
        public final AdConfig val$config;

        public AdBarClickListener(MultiAdView multiAdView, AdConfig adConfig) {
            this.this$0 = multiAdView;
            this.val$config = adConfig;
        }

        @Override
        public final void onClick(View view) {
            // When PatchProxy handles this call, neither the host listener nor onAdClicked runs.
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "", new Class[]{View.class}, Void.TYPE);
                return;
            }
            // The host listener hears the tap before onAdClicked records it and opens the link.
            if (MultiAdView.getListener(this.this$0) != null) {
                MultiAdView.getListener(this.this$0).onAdClick(view);
            }
            MultiAdView.onAdClicked(this.this$0, this.val$config);
        }
    }
}
