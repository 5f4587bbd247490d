/*
 * Renders the countdown block as a card whose content comes only from the
 * ValueHolder<CountDownInfo> model. createView inflates the layout and keeps the container and its
 * two text views, which onViewReady then fills through renderView, so createView must run first. A
 * null model hides the card; otherwise a non-empty stockDesc selects one fixed title with the
 * stock text as tips, and an empty one selects the other title with countDownText. The model
 * starts empty, so the card renders hidden until the presenter sets a value.
 */
package com.meituan.android.travel.dealdetail.weak.block.countdownv2;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * the view representing count down
 *
 */
public class CountDownView extends BaseRipperView<ValueHolder<CountDownInfo>, CountDownPresenter> {
    /**
     * Static redirect slot checked at the top of each method here; when PatchProxy.isSupport
     * accepts it, accessDispatch runs in place of the body or supplies the return value.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set in createView and null before it; renderView dereferences all three without checks.
     */
    private TextView titleView;
    private TextView tipsView;
    private View containerView;

    public CountDownView(final Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "096ab05195acb20f07caf4458eab5703", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "096ab05195acb20f07caf4458eab5703", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final View createView(final Bundle inState, final ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{inState, container}, this, changeQuickRedirect, false, "99bf4e553db8cb835977a9e99f27d31e", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inState, container}, this, changeQuickRedirect, false, "99bf4e553db8cb835977a9e99f27d31e", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        } else {
            // Inflated with attachToRoot false so the caller attaches the returned root itself;
            // the container supplies the context and layout params.
            containerView = LayoutInflater.from(container.getContext()).inflate(R.layout.trip_travel__weak_deal_detail_count_down_view_95, container, false);
            titleView = (TextView) containerView.findViewById(R.id.countDownTitle);
            tipsView = (TextView) containerView.findViewById(R.id.countDownTips);
            return containerView;
        }
    }

    @Override
    public final int getLayoutId() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "baeba087db320b471a2d9d2bf78f9fba", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "baeba087db320b471a2d9d2bf78f9fba", new Class[0], Integer.TYPE)).intValue() : containerView == null ? View.GONE : containerView.getVisibility();
    }

    @Override
    public final ValueHolder<CountDownInfo> createModel() {
        // A fresh holder with no value, so the first render takes the null branch and hides the
        // card.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1f43b1b2286b5780b46b195c9679005d", 4611686018427387904L, new Class[0], ValueHolder.class) ? (ValueHolder<CountDownInfo>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1f43b1b2286b5780b46b195c9679005d", new Class[0], ValueHolder.class) : new ValueHolder<>();
    }

    @Override
    public final void onViewReady(final View view, final Bundle inState, final ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{view, inState, container}, this, changeQuickRedirect, false, "4a64c79fa4ed47dc60617354b13705a7", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, inState, container}, this, changeQuickRedirect, false, "4a64c79fa4ed47dc60617354b13705a7", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        // Draws from whatever value the model holds at the moment the view is ready.
        renderView();
    }

    private void renderView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c20119ab2d094fbf96901b5be12dd118", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c20119ab2d094fbf96901b5be12dd118", new Class[0], Void.TYPE);
            return;
        }
        final CountDownInfo info = getModel().getValue();
        // Null comes from the initial empty holder or from the presenter clearing it when the
        // countdown finishes.
        if (info == null) {
            containerView.setVisibility(View.GONE);
        } else {
            // TextUtils.isEmpty treats null and "" alike, so this branch runs for info built by
            // the end-time path, whose stockDesc is never set; its tips may be null before the
            // first tick.
            if (TextUtils.isEmpty(info.stockDesc)) {
                titleView.setText("即将下线");
                tipsView.setText(info.countDownText);
            } else {
                titleView.setText("即将售罄");
                tipsView.setText(info.stockDesc);
            }
            containerView.setVisibility(View.VISIBLE);
        }
    }
}
