/*
 * Builds and draws the submit bar. createModel supplies the SubmitViewModel that SubmitPresenter
 * reads and fills, createView inflates the layout and binds the price views and button, and
 * onViewCreated paints them from the current SubmitData. The bar is shown only to logged-in users,
 * and a tap on the button sends an EmptyAction straight to the presenter's onEvent.
 */
package com.meituan.android.travel.buy.ticketcombine.block.submit;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.common.action.EmptyAction;
import com.meituan.android.travel.buy.common.utils.PriceFormatUtils;
import com.meituan.android.travel.buy.ticketcombine.block.submit.viewmodel.SubmitData;
import com.meituan.android.travel.buy.ticketcombine.block.submit.viewmodel.SubmitViewModel;
import com.meituan.hotel.android.compat.passport.PassportManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SubmitView extends BaseRipperView {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These views are bound in createView and read in onViewCreated, so createView must run first.
     */
    private TextView priceLabelView;
    private TextView priceValueView;
    private TextView priceMinView;
    private Button submitButton;

    @Override
    public final ValueHolder createModel() {
        return (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c10a8f7420f240ee2fb331c92b1d8145", 4611686018427387904L, new Class[0], SubmitViewModel.class)) ? (SubmitViewModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c10a8f7420f240ee2fb331c92b1d8145", new Class[0], SubmitViewModel.class) : new SubmitViewModel(new SubmitData());
    }

    public SubmitView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "651937a0aa3eb794f9c0efd6e8ec634a", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "651937a0aa3eb794f9c0efd6e8ec634a", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "6a5f99cb3f1b8305f872e7a2a9ab39c8", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "6a5f99cb3f1b8305f872e7a2a9ab39c8", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Inflating with false uses viewGroup only for layout parameters and leaves attaching to
        // the caller; the root is kept in container for later visibility changes.
        this.container = (ViewGroup) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.trip_travel__view_ticket_combine_submit, viewGroup, false);
        // A separate PatchProxy check guards only the view binding; when it dispatches, the fields
        // below are not assigned here.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c44fd74958dd9f1792f0c49baf7a13c3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c44fd74958dd9f1792f0c49baf7a13c3", new Class[0], Void.TYPE);
        } else {
            this.priceLabelView = (TextView) this.container.findViewById(R.id.total_price_label);
            this.priceValueView = (TextView) this.container.findViewById(R.id.total_price_value);
            this.priceMinView = (TextView) this.container.findViewById(R.id.total_price_min);
            this.submitButton = (Button) this.container.findViewById(R.id.submit);
            this.submitButton.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // The cast to SubmitPresenter ties this view to that presenter; the EmptyAction
                // carries no data and only signals the tap.
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "a59f21c2ba96b69bf70ee985e2b8a956", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "a59f21c2ba96b69bf70ee985e2b8a956", new Class[]{View.class}, Void.TYPE);
                    } else {
                        ((SubmitPresenter) getPresenter()).onEvent(new EmptyAction());
                    }
                }
            });
        }
        return this.container;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "ff311cbd0a6140745012e401605b1f44", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "ff311cbd0a6140745012e401605b1f44", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
        } else if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8660ab45b526a0b16b57a79c63b73c56", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8660ab45b526a0b16b57a79c63b73c56", new Class[0], Void.TYPE);
        } else if (PassportManager.getInstance(getContext2()).isLoggedIn(getContext2())) {
            SubmitData value = ((SubmitViewModel) getModel()).getValue();
            this.container.setVisibility(View.VISIBLE);
            // count is treated as cents; for 3000 the text is built from centsToYuan(3000) passed
            // through formatYuan.
            this.priceValueView.setText(PriceFormatUtils.formatYuan(PriceFormatUtils.centsToYuan(value.count)));
            // A calendar deal without a chosen date shows the minimum-price hint instead of the total label
            if (!value.enabled || !TextUtils.isEmpty(value.message)) {
                // Reached when the deal is not a calendar one or a date is set, for example
                // enabled false with any message, or enabled true with a date.
                this.priceLabelView.setVisibility(View.VISIBLE);
                this.priceMinView.setVisibility(View.GONE);
            } else {
                this.priceLabelView.setVisibility(View.GONE);
                this.priceMinView.setVisibility(View.VISIBLE);
            }
            // The button background is set from the trip_travel__red7 colour resource on each
            // logged-in paint.
            this.submitButton.setBackgroundColor(getContext2().getResources().getColor(R.color.trip_travel__red7));
        } else {
            // GONE hides the bar and also drops its layout space.
            this.container.setVisibility(View.GONE);
        }
    }
}
