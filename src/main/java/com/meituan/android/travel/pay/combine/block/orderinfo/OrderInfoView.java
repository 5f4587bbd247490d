/*
 * Renders the paid order's summary on the combined pay result screen. createModel supplies the
 * OrderInfoModel that OrderInfoPresenter fills. createView inflates the layout and caches six
 * TextViews, and onViewReady writes into those cached views, so createView has to run first.
 * onViewReady fills them from the model's bean, or hides the view when the model holds nothing.
 * Each display string comes from its own branch, which returns empty text when the bean, its
 * orderInfo or the needed value or context is missing.
 */
package com.meituan.android.travel.pay.combine.block.orderinfo;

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
import com.meituan.android.travel.pay.bean.OrderInfo;
import com.meituan.android.travel.utils.DateUtils;
import com.meituan.android.travel.utils.PriceUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.math.BigDecimal;

public class OrderInfoView extends BaseRipperView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in createView and read in onViewReady; each stays null until createView runs.
     */
    private TextView dateLabelView;
    private TextView dateValueView;
    private TextView priceView;
    private TextView quantityView;
    private TextView refundView;
    private TextView titleView;

    @Override
    public final ValueHolder createModel() {
        // OrderInfoPresenter and onViewReady cast getModel() to OrderInfoModel, so this must keep
        // returning that type or those casts fail.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3ec4935070faceb370a14da39b1eb5d5", 4611686018427387904L, new Class[0], OrderInfoModel.class) ? (OrderInfoModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3ec4935070faceb370a14da39b1eb5d5", new Class[0], OrderInfoModel.class) : new OrderInfoModel();
    }

    public OrderInfoView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "e3c030082cfe3d158b51182447653dc2", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "e3c030082cfe3d158b51182447653dc2", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "0a9bc082844e885112737fa20f67d251", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "0a9bc082844e885112737fa20f67d251", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // attachToRoot is false, so the inflated view is returned unattached and the caller adds
        // it to viewGroup.
        View inflate = LayoutInflater.from(getContext2()).inflate(R.layout.trip_travel__combine_pay_result_info_view, viewGroup, false);
        this.titleView = (TextView) inflate.findViewById(R.id.combine_title);
        this.dateLabelView = (TextView) inflate.findViewById(R.id.date_label);
        this.dateValueView = (TextView) inflate.findViewById(R.id.date_value);
        this.quantityView = (TextView) inflate.findViewById(R.id.quantity_value);
        this.priceView = (TextView) inflate.findViewById(R.id.price_value);
        this.refundView = (TextView) inflate.findViewById(R.id.refund_value);
        return inflate;
    }

    @Override
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        String string;
        String string2;
        String string3;
        String string4;
        // A patch on this method replaces the whole render, including the visibility change.
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "8760c13b2839b6fc4b2cb015f9db7dd1", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "8760c13b2839b6fc4b2cb015f9db7dd1", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
        } else if (((OrderInfoModel) getModel()).getValue() != null) {
            // The else branch uses View.GONE, so an empty model takes no
            // layout space.
            view.setVisibility(View.VISIBLE);
            // value is non-null after the check above. title and refundRule are set from it
            // unchanged, and a null string leaves that TextView empty.
            CombineOrderInfoBean value = ((OrderInfoModel) getModel()).getValue();
            this.titleView.setText(value.title);
            TextView textView = this.dateLabelView;
            OrderInfoModel orderInfoModel = (OrderInfoModel) getModel();
            // Each of the four branches below re-reads the model and null-checks the bean,
            // orderInfo and, where used, the context on its own. Any missing piece yields "" for
            // that field alone.
            Context context2 = getContext2();
            if (PatchProxy.isSupport(new Object[]{context2}, orderInfoModel, OrderInfoModel.changeQuickRedirect, false, "57ab0860538959422146926ab4febab1", 4611686018427387904L, new Class[]{Context.class}, String.class)) {
                string4 = (String) PatchProxy.accessDispatch(new Object[]{context2}, orderInfoModel, OrderInfoModel.changeQuickRedirect, false, "57ab0860538959422146926ab4febab1", new Class[]{Context.class}, String.class);
            } else if (orderInfoModel.getValue() != null && orderInfoModel.getValue().orderInfo != null && context2 != null) {
                // A dataType of 1 picks trip_travel__travel_contacts_list_valid_data_label for the
                // label. Any other value picks trip_travel__mtp_order_pay_result_travel_date_use.
                string4 = context2.getString(orderInfoModel.getValue().orderInfo.getDataType() == 1 ? R.string.trip_travel__travel_contacts_list_valid_data_label : R.string.trip_travel__mtp_order_pay_result_travel_date_use);
            } else {
                string4 = "";
            }
            textView.setText(string4);
            TextView textView2 = this.dateValueView;
            OrderInfoModel orderInfoModel2 = (OrderInfoModel) getModel();
            Context context3 = getContext2();
            if (PatchProxy.isSupport(new Object[]{context3}, orderInfoModel2, OrderInfoModel.changeQuickRedirect, false, "453cfc36a1666f3b021946528501d4be", 4611686018427387904L, new Class[]{Context.class}, String.class)) {
                string3 = (String) PatchProxy.accessDispatch(new Object[]{context3}, orderInfoModel2, OrderInfoModel.changeQuickRedirect, false, "453cfc36a1666f3b021946528501d4be", new Class[]{Context.class}, String.class);
            } else if (orderInfoModel2.getValue() != null && orderInfoModel2.getValue().orderInfo != null && !TextUtils.isEmpty(orderInfoModel2.getValue().orderInfo.getTravelDate())) {
                String travelDate = orderInfoModel2.getValue().orderInfo.getTravelDate();
                // An empty or absent travel date fails the TextUtils.isEmpty check above and shows
                // "". Otherwise the string is parsed, and only a result above 0 adds the weekday.
                long parseToMillis = DateUtils.parseToMillis(travelDate);
                // A parse result of 0 or less shows the raw travelDate unchanged, so an unparsable
                // date still appears without a weekday.
                string3 = parseToMillis > 0 ? travelDate + " " + DateUtils.getChineseWeekday(parseToMillis) : travelDate;
            } else {
                string3 = "";
            }
            textView2.setText(string3);
            TextView textView3 = this.priceView;
            OrderInfoModel orderInfoModel3 = (OrderInfoModel) getModel();
            Context context4 = getContext2();
            if (PatchProxy.isSupport(new Object[]{context4}, orderInfoModel3, OrderInfoModel.changeQuickRedirect, false, "f145ffed3ff4eacde515a0a78614b2c3", 4611686018427387904L, new Class[]{Context.class}, String.class)) {
                string2 = (String) PatchProxy.accessDispatch(new Object[]{context4}, orderInfoModel3, OrderInfoModel.changeQuickRedirect, false, "f145ffed3ff4eacde515a0a78614b2c3", new Class[]{Context.class}, String.class);
            } else if (orderInfoModel3.getValue() != null && orderInfoModel3.getValue().orderInfo != null && orderInfoModel3.getValue().orderInfo.getTotalPrice() != null && context4 != null) {
                // Total price is held in cents
                String price = PriceUtils.formatPrice(orderInfoModel3.getValue().orderInfo.getTotalPrice().divide(new BigDecimal(100)).doubleValue());
                // Dividing by 100 always gives a terminating decimal, so BigDecimal.divide without
                // a rounding mode cannot throw here. For example, a total of 12345 becomes 123.45,
                // which goes through doubleValue and PriceUtils.formatPrice and is then placed
                // into trip_travel__origin_group_price.
                string2 = context4.getString(R.string.trip_travel__origin_group_price, price);
            } else {
                string2 = "";
            }
            textView3.setText(string2);
            TextView textView4 = this.quantityView;
            OrderInfoModel orderInfoModel4 = (OrderInfoModel) getModel();
            Context context5 = getContext2();
            if (PatchProxy.isSupport(new Object[]{context5}, orderInfoModel4, OrderInfoModel.changeQuickRedirect, false, "d3700e98ff7abd30960f2ca91d81f41f", 4611686018427387904L, new Class[]{Context.class}, String.class)) {
                string = (String) PatchProxy.accessDispatch(new Object[]{context5}, orderInfoModel4, OrderInfoModel.changeQuickRedirect, false, "d3700e98ff7abd30960f2ca91d81f41f", new Class[]{Context.class}, String.class);
            } else if (orderInfoModel4.getValue() == null || orderInfoModel4.getValue().orderInfo == null || context5 == null) {
                string = "";
            } else {
                OrderInfo orderInfo = orderInfoModel4.getValue().orderInfo;
                // The quantity is boxed with Integer.valueOf to fill the format argument of
                // trip_travel__combine_pay_result_order_number.
                string = context5.getString(R.string.trip_travel__combine_pay_result_order_number, Integer.valueOf(orderInfo.getQuantity()));
            }
            textView4.setText(string);
            // refundRule comes straight from the bean, with no orderInfo or context check.
            this.refundView.setText(value.refundRule);
        } else {
            // A model without a value hides the view, and none of the cached TextViews are
            // written.
            view.setVisibility(View.GONE);
        }
    }
}
