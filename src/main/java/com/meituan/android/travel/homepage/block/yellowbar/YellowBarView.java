/*
 * Builds and drives the yellow ad bar. createModel makes the YellowBarModel and the one
 * MultiAdView it shares with that model, createView configures the widget and returns it as the
 * block's view, and onViewReady pushes the model's ad list into it and shows or hides it.
 * Visibility comes from the model, which asks the widget whether any valid ad is left. Taps on an
 * ad or on its close button reach YellowBarPresenter.onEvent as actions. createModel must run
 * before createView, since createView uses the widget that createModel creates.
 */
package com.meituan.android.travel.homepage.block.yellowbar;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.report.TravelReport;
import com.meituan.android.travel.widgets.ad.MultiAdView;
import com.meituan.android.travel.widgets.ad.bean.AdConfig;
import com.meituan.android.travel.homepage.block.yellowbar.action.YellowBarDefaultAction;
import com.meituan.android.travel.homepage.block.yellowbar.action.YellowBarIntAction;
import com.meituan.hotel.android.compat.passport.PassportAccount;
import com.meituan.hotel.android.compat.passport.PassportManager;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class YellowBarView extends BaseRipperView {

    public static ChangeQuickRedirect changeQuickRedirect;
    private MultiAdView adView;

    /**
     * Reads the private ad widget for the click listener in createView.
     */
    public static MultiAdView getAdView(YellowBarView yellowBarView) {
        return yellowBarView.adView;
    }

    /**
     * getPresenter and getPresenterCopy return the same presenter; the listener uses one for ad
     * taps and the other for close taps.
     */
    public static BasePresenter getPresenter(YellowBarView yellowBarView) {
        return yellowBarView.getPresenter();
    }

    public static BasePresenter getPresenterCopy(YellowBarView yellowBarView) {
        return yellowBarView.getPresenter();
    }

    public YellowBarView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "659765ca9e09ebe8e8403668e7240882", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "659765ca9e09ebe8e8403668e7240882", new Class[]{Context.class}, Void.TYPE);
        }
    }

    /**
     * Reports the model's visibility, so each call re-filters the widget's ads and may flip
     * visible to false.
     */
    @Override
    public final boolean isCacheable() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4983de3e621bda920ccecb32d8cee927", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4983de3e621bda920ccecb32d8cee927", new Class[0], Boolean.TYPE)).booleanValue() : ((YellowBarModel) getModel()).isVisible();
    }

    /**
     * The widget is created here, not in createView, and handed to the model; createView and
     * onViewReady dereference this field without a null check.
     */
    @Override
    public final ValueHolder createModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8a597dc3987f1788643aa8710bc2393c", 4611686018427387904L, new Class[0], YellowBarModel.class)) {
            return (YellowBarModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8a597dc3987f1788643aa8710bc2393c", new Class[0], YellowBarModel.class);
        }
        YellowBarModel model = new YellowBarModel();
        this.adView = new MultiAdView(getContext2());
        model.adView = this.adView;
        return model;
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "3d1d93ee6dba43c6e39700b1c1e8d532", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "3d1d93ee6dba43c6e39700b1c1e8d532", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // The account is read here to choose the user id passed to the widget below.
        PassportAccount account = PassportManager.getAccount(getContext2());
        // Only horizontal padding is
        // set, the same dimension on both sides.
        this.adView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.adView.setPadding(getContext2().getResources().getDimensionPixelSize(R.dimen.trip_travel__trip_homepage_padding_horizontal), 0, getContext2().getResources().getDimensionPixelSize(R.dimen.trip_travel__trip_homepage_padding_horizontal), 0);
        // Booth id 8004003 matches the string reported and the action value sent on an ad tap.
        this.adView.setBoothId(8004003L);
        this.adView.setType(MultiAdView.AdType.TYPE_WHITE);
        this.adView.setCid(R.string.trip_travel__homepage);
        this.adView.setId(4090);
        // Logged-out users are sent as "-1" instead of an account id.
        this.adView.setUserId(account.isLoggedIn(getContext2()) ? account.getUserId(getContext2()) : "-1");
        this.adView.setOnClickAdListener(new MultiAdView.OnClickAdListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onAdClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "130c989e2206796f313acafb540843ee", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "130c989e2206796f313acafb540843ee", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // With no current ad config the report is skipped, but the tap still reaches the
                // presenter, which reports the "horn" tag.
                AdConfig currentAdConfig = YellowBarView.getAdView(YellowBarView.this).getCurrentAdConfig();
                if (currentAdConfig != null) {
                    TravelReport.reportChannelHomepage(currentAdConfig.getBoothResourceId(), "8004003", "littleyellow");
                }
                ((YellowBarPresenter) YellowBarView.getPresenter(YellowBarView.this)).onEvent(new YellowBarIntAction(8004003));
            }

            // A close tap sends a default action, which the presenter turns into an empty-key
            // block event.
            @Override
            public final void onCloseClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "7a7dc03aa619aae9f0c4db4848a1f517", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "7a7dc03aa619aae9f0c4db4848a1f517", new Class[]{View.class}, Void.TYPE);
                } else {
                    ((YellowBarPresenter) YellowBarView.getPresenterCopy(YellowBarView.this)).onEvent(new YellowBarDefaultAction());
                }
            }
        });
        // Click tracking and a tag are bound to the widget before it is returned as the block's
        // root view.
        IcebergTracker.clickEvent(this.adView).bid("b_qklscv1p");
        IcebergTracker.bindTag(this.adView, "trip_homepage_new_yellow_banner_tag");
        return this.adView;
    }

    @Override
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "61620557ddbf1abee1e944467bfd70df", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "61620557ddbf1abee1e944467bfd70df", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onViewReady(view, bundle, viewGroup);
        // The model value may have been replaced by a presenter update since the last pass, so the
        // widget is reloaded from it each time.
        this.adView.setAdConfigs((List) ((YellowBarModel) getModel()).getValue());
        // Visibility is checked after the list is set, so filtering runs on the latest ads; with
        // no valid ad the view is hidden and dataUpdated is left unchanged.
        if (!isCacheable()) {
            // A bar with no valid ad is GONE, so it takes no space.
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            // Refreshes at most once per update: after an ad result or a START event sets the
            // flag, one visible pass redraws and clears it, and later passes skip refreshDisplay
            // until the flag is set again.
            if (((YellowBarModel) getModel()).dataUpdated) {
                this.adView.refreshDisplay();
                ((YellowBarModel) getModel()).dataUpdated = false;
            }
        }
    }
}
