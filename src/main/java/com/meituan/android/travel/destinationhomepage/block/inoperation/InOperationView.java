/*
 * Builds and updates the middle operation banner: a fixed-height TravelMiddleOperationView wrapped
 * in a FrameLayout that is created once and then reused. The presenter stores new states in the
 * model, and onViewCreated applies a state only when the model reports a change. It copies
 * visibility, image and ad config to the banner and makes the container follow the banner's
 * visibility. A click opens the ad's redirect url through the presenter and is also reported to
 * the fragment listener, while the first applied visible state is reported once as an exposure.
 * isCacheable doubles as the visibility check for that exposure.
 */
package com.meituan.android.travel.destinationhomepage.block.inoperation;

import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dianping.util.ViewUtils;
import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.destinationhomepage.TravelDestinationHomepageBaseFragment;
import com.meituan.android.travel.destinationhomepage.action.CityNameAction;
import com.meituan.android.travel.destinationhomepage.view.TravelMiddleOperationView;
import com.meituan.android.travel.widgets.ad.bean.FloatAdConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class InOperationView extends BaseRipperView {

    public static ChangeQuickRedirect changeQuickRedirect;
    private FrameLayout container;
    private TravelMiddleOperationView middleOperationView;
    /**
     * Fragment callback for clicks and exposure; it may be null, and every use checks for that.
     */
    private TravelDestinationHomepageBaseFragment.BlockEventListener eventListener;
    // 首次展示时通知一次 eventListener
    private boolean pendingBind;

    public InOperationView(Context context, TravelDestinationHomepageBaseFragment.BlockEventListener eventListener) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, eventListener}, this, changeQuickRedirect, false, "c902f57ece97d69ca0d087e5ec0057ae", 6917529027641081856L, new Class[]{Context.class, TravelDestinationHomepageBaseFragment.BlockEventListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, eventListener}, this, changeQuickRedirect, false, "c902f57ece97d69ca0d087e5ec0057ae", new Class[]{Context.class, TravelDestinationHomepageBaseFragment.BlockEventListener.class}, Void.TYPE);
        } else {
            // Starts true, so onAdShow fires at most once for this view instance, on the first
            // visible update that is applied.
            pendingBind = true;
            this.eventListener = eventListener;
        }
    }

    @Override
    public final View createView(Bundle savedInstanceState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState, container}, this, changeQuickRedirect, false, "e3d8de2ff2c990c92155e407fffae3bb", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{savedInstanceState, container}, this, changeQuickRedirect, false, "e3d8de2ff2c990c92155e407fffae3bb", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // The banner is built only on the first call, so the click listener and tracking tag are
        // attached once. Later calls return the same container and set the model's changed flag,
        // so the next onViewCreated reapplies the stored state even when no new data arrived.
        if (this.container == null) {
            middleOperationView = new TravelMiddleOperationView(getContext2());
            // Full width, with a fixed height of 74 dp passed through ViewUtils.dip2px.
            middleOperationView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dip2px(getContext2(), 74.0f)));
            middleOperationView.setOnImageViewClickListener(new TravelMiddleOperationView.OnImageViewClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(FloatAdConfig data) {
                    if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "7fd99c1cf3ff4a42ec185bf3402682b5", 4611686018427387904L, new Class[]{FloatAdConfig.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "7fd99c1cf3ff4a42ec185bf3402682b5", new Class[]{FloatAdConfig.class}, Void.TYPE);
                        return;
                    }
                    // A null config skips opening a url, but the listener below is still told
                    // about the click, with null data.
                    if (data != null) {
                        ((InOperationPresenter) getPresenter()).onEvent(new CityNameAction(data.getRedirectUrl()));
                    }
                    if (eventListener != null) {
                        // Position 0 is passed because this block shows a single banner.
                        eventListener.onItemClick(data, 0);
                    }
                }
            });
            // Tags the banner for Iceberg tracking; onViewCreated later attaches the city id to
            // the same view's extras.
            IcebergTracker.bindTag(middleOperationView, "travel_destination_middle_banner_spTag");
            this.container = new FrameLayout(getContext2());
            this.container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            this.container.addView(middleOperationView);
            // Hidden until onViewCreated applies a state with visibility 0.
            this.container.setVisibility(View.GONE);
        } else {
            // 复用已有视图，标记数据变化
            ((InOperationModel) getModel()).changed = true;
        }
        return this.container;
    }

    /**
     * Does nothing unless consumeChanged reports a change and the data is non-null; because
     * createView flags reuse, a re-created view redraws from the stored state.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState, container}, this, changeQuickRedirect, false, "f857a1568bc40dd2d433496e75c58bc1", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState, container}, this, changeQuickRedirect, false, "f857a1568bc40dd2d433496e75c58bc1", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        // 数据有变化时更新
        if (((InOperationModel) getModel()).consumeChanged() && ((InOperationModel) getModel()).getData() != null) {
            // Both visible and hidden states are applied here, so a hidden state hides the
            // banner and container.
            InOperationViewState viewState = ((InOperationModel) getModel()).getData();
            // 更新 middleOperationView 的显示状态和数据
            if (PatchProxy.isSupport(new Object[]{middleOperationView}, viewState, InOperationViewState.changeQuickRedirect, false, "2684cc40ab4a57775f539f64d3a3485f", 4611686018427387904L, new Class[]{TravelMiddleOperationView.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{middleOperationView}, viewState, InOperationViewState.changeQuickRedirect, false, "2684cc40ab4a57775f539f64d3a3485f", new Class[]{TravelMiddleOperationView.class}, Void.TYPE);
            } else {
                middleOperationView.setMiddleOperationVisibile(viewState.visibility);
                middleOperationView.setImgUri(viewState.imageUrl);
                middleOperationView.setFloatData(viewState.floatAdConfig);
            }
            // Read only after the banner has taken the new visibility value, so the wrapper shows
            // or hides together with the banner.
            this.container.setVisibility(middleOperationView.getVisibility());
            // add iceberg
            IcebergTracker.extras(middleOperationView).setCityId(((InOperationModel) getModel()).cityId);
            // onItemExposed fires at most once per view instance, on the first applied state whose
            // visibility is 0. Hidden states leave pendingBind true, so a later visible state
            // still counts. Example: states 8, then 0, then 0 give one exposure, at the second.
            if (eventListener != null && pendingBind && isCacheable()) {
                // The listener receives the model's current state object as the exposed item.
                eventListener.onItemExposed(((InOperationModel) getModel()).getData(), 0);
                pendingBind = false;
            }
        }
    }

    @Override
    public final ValueHolder createModel() {
        // Each call creates a new model whose data starts as a hidden default state and whose
        // cityId is -1.
        return !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d3d7dab8020e7a28c971c804120d1849", 4611686018427387904L, new Class[0], InOperationModel.class) ? new InOperationModel() : (InOperationModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d3d7dab8020e7a28c971c804120d1849", new Class[0], InOperationModel.class);
    }

    @Override
    public final boolean isCacheable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8e0e9a169838bbaa65d70faa85152dbf", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8e0e9a169838bbaa65d70faa85152dbf", new Class[0], Boolean.TYPE)).booleanValue();
        }
        InOperationViewState viewState = ((InOperationModel) getModel()).getData();
        // True only for a non-null state with visibility 0; the same test gates the exposure
        // report in onViewCreated.
        return viewState != null && viewState.visibility == 0;
    }
}
