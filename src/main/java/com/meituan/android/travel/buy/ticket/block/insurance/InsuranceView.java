/*
 * Renders the insurance section as a vertical container holding one title row and one item row,
 * hidden unless the model marks insurance as both checked and required. createView builds and
 * caches the widgets, and onViewReady then fills them from the InsuranceItemModel in
 * InsuranceViewModel, so createView must run first. Title clicks reach onTitleClicked through
 * TitleClickListener and send an InsuranceSecondaryAction to the presenter. Item clicks reach
 * onItemClicked through ItemClickListener, send an InsuranceAction and log a click event on the
 * "travel" statistics channel.
 */
package com.meituan.android.travel.buy.ticket.block.insurance;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.ticket.block.insurance.action.InsuranceAction;
import com.meituan.android.travel.buy.ticket.block.insurance.action.InsuranceSecondaryAction;
import com.meituan.android.travel.buy.ticket.block.insurance.viewmodel.InsuranceItemModel;
import com.meituan.android.travel.buy.ticket.block.insurance.viewmodel.InsuranceViewModel;
import com.meituan.android.travel.buy.ticket.block.insurance.widget.TravelTicketInsuranceItemView;
import com.meituan.android.travel.buy.ticket.block.insurance.widget.TravelTicketInsuranceTitleView;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.android.ripperweaver.view.BaseRipperView;

import java.util.Map;

@SuppressLint("StaticFieldLeak")
public class InsuranceView extends BaseRipperView {

    /**
     * Static, so every InsuranceView writes its click events to the same channel.
     */
    private static final Channel channel = Statistics.getChannel("travel");

    private LinearLayout container11;

    private TravelTicketInsuranceTitleView titleView;

    private TravelTicketInsuranceItemView itemView;

    public InsuranceView(Context context) {
        super(context);
    }

    @Override
    public final View createView(Bundle savedInstanceState, ViewGroup rootView) {
        // Widgets are built only on the first call; later calls return the same container with its
        // listeners already attached.
        if (container11 == null) {
            container11 = new LinearLayout(getContext2());
            container11.setOrientation(LinearLayout.VERTICAL);
            container11.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            titleView = new TravelTicketInsuranceTitleView(getContext2());
            titleView.setOnClickListener(TitleClickListener.create(this));
            container11.addView(this.titleView);

            itemView = new TravelTicketInsuranceItemView(getContext2());
            itemView.setBackgroundResource(R.drawable.trip_travel__new_ticket_block_footer_bg);
            itemView.setClickListener(ItemClickListener.create(this));
            container11.addView(this.itemView);
        }
        // Runs on every call, not only when the widgets are first built.
        IcebergTracker.bindTag(titleView, "insurance");
        // Hide view by default
        rootView.setVisibility(View.GONE);
        // The root stays hidden until onViewReady finds data that passes its visibility check.
        return container11;
    }

    @Override
    public final ValueHolder createModel() {
        return new InsuranceViewModel();
    }

    @Override
    public final void onViewReady(View view, Bundle savedInstanceState, ViewGroup rootView) {
        super.onViewReady(view, savedInstanceState, rootView);

        InsuranceItemModel data = ((InsuranceViewModel) getModel()).getValue();
        // Both flags must be true to show the block; for example, checked true with required false
        // hides it.
        if (!data.checked || !data.required) {
            // Hide view
            rootView.setVisibility(View.GONE);
        } else {
            Resources resources = getContext2().getResources();
            String infoMore = resources.getString(R.string.trip_travel__buy_order_insurance_more);
            // A null or empty model title falls back to the fixed default text.
            String titleText = !TextUtils.isEmpty(data.title) ? data.title : "景区意外险";
            titleView.titleText.setText(titleText);
            titleView.moreText.setText(infoMore);
            // The "more" label is hidden when the resource string is empty.
            titleView.moreText.setVisibility(TextUtils.isEmpty(infoMore) ? View.GONE : View.VISIBLE);

            // With no insurance item, only the item row is hidden and the title row is still
            // shown.
            if (data.insurance != null) {
                itemView.setVisibility(View.VISIBLE);
                // The price is held in cents, so dividing by 100 converts it: 250 cents becomes
                // 2.5 before normalizeDouble.
                double cost = TravelCompatUtils.normalizeDouble(data.insurance.costByCent / 100.0d);

                // The count is index times status; for example, index 3 with status 1 gives "3",
                // and status 0 gives "0".
                String price = resources.getString(
                        R.string.trip_travel__buy_order_insurance_price_count,
                        String.valueOf(cost), String.valueOf(data.index * data.status)
                );

                // Copied into locals so the anonymous InsuranceData holds the values from this
                // call; later model changes appear only after onViewReady runs again.
                String description = data.insurance.description;
                // The item's check mark follows data.enabled, not data.checked, which only gates
                // visibility.
                boolean checked = data.enabled;
                itemView.setData(new TravelTicketInsuranceItemView.InsuranceData() {
                    @Override
                    public CharSequence getTitle() {
                        return price;
                    }

                    @Override
                    public CharSequence getDescription() {
                        return description;
                    }

                    @Override
                    public boolean isChecked() {
                        return checked;
                    }
                });
            } else {
                itemView.setVisibility(View.GONE);
            }
            rootView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The cast holds because InsuranceBlock pairs this view with an InsurancePresenter.
     */
    public static void onTitleClicked(InsuranceView insuranceView, View view) {
        ((InsurancePresenter) insuranceView.getPresenter()).onEvent(new InsuranceSecondaryAction());
    }

    public static void onItemClicked(InsuranceView insuranceView, TravelTicketInsuranceItemView itemView, TravelTicketInsuranceItemView.InsuranceData data) {
        ((InsurancePresenter) insuranceView.getPresenter()).onEvent(new InsuranceAction());
        // The model is read only after the presenter has handled InsuranceAction, and a null value
        // skips the statistics event.
        InsuranceItemModel insuranceItemModel = ((InsuranceViewModel) insuranceView.getModel()).getValue();
        if (insuranceItemModel != null) {
            boolean originChecked = insuranceItemModel.enabled;
            // The click toggles the state, so the new state is reported
            onInsuranceAddOrRemove(!originChecked, insuranceItemModel.timestamp);
        }
    }

    /**
     * Sends a click event with a fixed bid and action name, labelled with the check state and id
     * from InsuranceClickParams.
     */
    private static void onInsuranceAddOrRemove(boolean isCheck, long dealId) {
        EventInfo event = new EventInfo();
        event.val_bid = "b_aui9o5a6";
        event.val_act = "default_insurance_click";
        Map<String, Object> lab = new InsuranceClickParams(isCheck, dealId);
        event.val_lab = lab;
        event.event_type = "click";
        event.nm = EventName.CLICK;
        channel.writeEvent(event);
    }

}
