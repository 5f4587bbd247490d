/*
 * Binds a list of VoucherInfo items to reusable row views. getView builds a
 * TravelCheckableVoucherView only when no recycled view is passed in. It caches that view's
 * children in a ViewHolder stored as the view's tag. It then fills the row from the item at that
 * position: the value badge, the title, either the with-code or the code-free layout, the
 * description, the status line and its color, and the expiry date. Title and description text come
 * from VoucherTextHelper, while the status text is worked out here. Each method except
 * hasStableIds first asks PatchProxy whether a redirect applies and, if so, returns the dispatched
 * result instead of running its own body.
 */
package com.meituan.android.travel.voucher;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.base.util.DateTimeUtils;
import com.meituan.android.time.ServerTime;
import com.meituan.android.travel.R;
import com.meituan.android.travel.data.Voucher;
import com.meituan.android.travel.data.VoucherInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseListAdapter;
import com.sankuai.common.utils.PriceFormatUtils;

import java.util.List;

public class VoucherListAdapter extends BaseListAdapter<VoucherInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * When true, each row shows its checkbox; otherwise the checkbox is set to GONE. The
     * constructor starts it false.
     */
    boolean checkable;

    /**
     * Caches a row's child views so a recycled row is rebound without repeating the findViewById
     * lookups. One instance lives in each row's tag.
     */
    public static final class ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        CheckBox checkBox;
        TextView codeView;
        /**
         * containerWithCode and containerWithoutCode are switched as a pair, so a bound row shows
         * exactly one of them.
         */
        LinearLayout containerWithCode;
        LinearLayout containerWithoutCode;
        TextView descView;
        TextView descWithoutCodeView;
        TextView expiredView;
        TextView statusView;
        TextView titleView;
        TextView titleWithoutCodeView;
        TextView valueView;

        public ViewHolder() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "48d3027982aae80d70781139f65666a4", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "48d3027982aae80d70781139f65666a4", new Class[0], Void.TYPE);
            }
        }
    }

    /**
     * When a patch redirect applies, the patched body runs and the early return skips the reset of
     * checkable below.
     */
    public VoucherListAdapter(Context context, List<VoucherInfo> items) {
        super(context, items);
        if (PatchProxy.isSupport(new Object[]{context, items}, this, changeQuickRedirect, false, "6449c8682213787635079f00405f21c8", 6917529027641081856L, new Class[]{Context.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, items}, this, changeQuickRedirect, false, "6449c8682213787635079f00405f21c8", new Class[]{Context.class, List.class}, Void.TYPE);
            return;
        }
        this.checkable = false;
    }

    /**
     * Tells the list that an item's id stays tied to that item across data changes.
     */
    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Returns the row for position, reusing view when the list passes one back. A reused view must
     * be one this adapter created, because its tag is cast to ViewHolder further down.
     */
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), view, parent}, this, changeQuickRedirect, false, "94b1b2ac33a1812045743d5190a7c4c3", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), view, parent}, this, changeQuickRedirect, false, "94b1b2ac33a1812045743d5190a7c4c3", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        // Only a fresh view needs its children looked up. Attaching the holder with setTag lets
        // later calls for a recycled view skip this block.
        if (view == null) {
            view = new TravelCheckableVoucherView(this.mContext);
            ViewHolder holder = new ViewHolder();
            holder.checkBox = (CheckBox) view.findViewById(R.id.checkbox);
            holder.valueView = (TextView) view.findViewById(R.id.value);
            holder.titleView = (TextView) view.findViewById(R.id.title);
            holder.codeView = (TextView) view.findViewById(R.id.code);
            holder.descView = (TextView) view.findViewById(R.id.desc);
            holder.statusView = (TextView) view.findViewById(R.id.status);
            holder.expiredView = (TextView) view.findViewById(R.id.expired);
            holder.containerWithCode = (LinearLayout) view.findViewById(R.id.container_with_code);
            holder.containerWithoutCode = (LinearLayout) view.findViewById(R.id.container_without_code);
            holder.titleWithoutCodeView = (TextView) view.findViewById(R.id.title_without_code);
            holder.descWithoutCodeView = (TextView) view.findViewById(R.id.desc_without_code);
            view.setTag(holder);
        }
        VoucherInfo voucherInfo = getItem(position);
        View voucherView = view;
        // The binding step has its own patch hook. When it applies, the row is returned without
        // any of the local binding below.
        if (PatchProxy.isSupport(new Object[]{voucherInfo, voucherView}, this, changeQuickRedirect, false, "ae302871183b9e0bb0c5adb67252a9d4", 4611686018427387904L, new Class[]{VoucherInfo.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{voucherInfo, voucherView}, this, changeQuickRedirect, false, "ae302871183b9e0bb0c5adb67252a9d4", new Class[]{VoucherInfo.class, View.class}, Void.TYPE);
        } else {
            ViewHolder holder2 = (ViewHolder) voucherView.getTag();
            // GONE rather than INVISIBLE, so a hidden checkbox takes no space in the row.
            holder2.checkBox.setVisibility(this.checkable ? View.VISIBLE : View.GONE);
            boolean usable = voucherInfo.usable();
            // usable picks one of two fixed background colors for the value badge. It is also
            // passed to setEnabled on every text view bound below, so a reused row always gets the
            // current item's state.
            if (usable) {
                holder2.valueView.setBackgroundColor(-19943);
            } else {
                holder2.valueView.setBackgroundColor(-2039584);
            }
            // Type 3 shows the code-free layout with the fixed free_card_voucher label. Every
            // other type shows the with-code layout with a value label and the voucher code.
            if (voucherInfo.getVoucherType() == 3) {
                holder2.containerWithCode.setVisibility(View.GONE);
                holder2.containerWithoutCode.setVisibility(View.VISIBLE);
                holder2.valueView.setText(R.string.free_card_voucher);
                holder2.valueView.setEnabled(usable);
                holder2.titleWithoutCodeView.setText(VoucherTextHelper.getTitleText(this.mContext, voucherInfo));
                holder2.titleWithoutCodeView.setEnabled(usable);
                holder2.descWithoutCodeView.setText(VoucherTextHelper.getDescriptionText(this.mContext, voucherInfo));
                holder2.descWithoutCodeView.setEnabled(usable);
            } else {
                holder2.containerWithCode.setVisibility(View.VISIBLE);
                holder2.containerWithoutCode.setVisibility(View.GONE);
                // A magic voucher shows a fixed label instead of its amount. Otherwise the amount
                // is formatted by PriceFormatUtils and placed into the currency_rmb_placeholder
                // format.
                if (voucherInfo.isMagicVoucher()) {
                    holder2.valueView.setText(R.string.magic_voucher);
                } else {
                    holder2.valueView.setText(getText(R.string.currency_rmb_placeholder, new Object[]{PriceFormatUtils.formatPrice(voucherInfo.getValue())}));
                }
                holder2.valueView.setEnabled(usable);
                holder2.titleView.setText(VoucherTextHelper.getTitleText(this.mContext, voucherInfo));
                holder2.titleView.setEnabled(usable);
                // The code is placed into the voucher_code format whatever its content, and only
                // rows with the with-code layout get it.
                holder2.codeView.setText(getText(R.string.voucher_code, new Object[]{voucherInfo.getCode()}));
                holder2.codeView.setEnabled(usable);
                holder2.descView.setText(VoucherTextHelper.getDescriptionText(this.mContext, voucherInfo));
                holder2.descView.setEnabled(usable);
            }
            // The status text follows a priority order: used, then expired, then not yet begun
            // (checked only for the Voucher subtype), then a countdown to the end time. The checks
            // run under VoucherTextHelper's patch redirect, so a patch on that class can supply
            // the whole string.
            Context context = this.mContext;
            String statusText;
            if (PatchProxy.isSupport(new Object[]{context, voucherInfo}, null, VoucherTextHelper.changeQuickRedirect, true, "2dbcf68a6a197bb47defa722bbf12ddb", 4611686018427387904L, new Class[]{Context.class, VoucherInfo.class}, String.class)) {
                statusText = (String) PatchProxy.accessDispatch(new Object[]{context, voucherInfo}, null, VoucherTextHelper.changeQuickRedirect, true, "2dbcf68a6a197bb47defa722bbf12ddb", new Class[]{Context.class, VoucherInfo.class}, String.class);
            } else if (voucherInfo.used()) {
                statusText = context.getString(R.string.trip_travel__voucher_status_used);
            } else if (voucherInfo.expired()) {
                statusText = context.getString(R.string.trip_travel__voucher_status_expired);
            } else if (voucherInfo instanceof Voucher && !((Voucher) voucherInfo).beginTimeOk()) {
                statusText = context.getString(R.string.trip_travel__voucher_status_not_begin);
            } else {
                // getEndTime is multiplied by 1000 before it is compared with
                // ServerTime.currentTimeMillis, which shows it is held in seconds.
                long endTime = voucherInfo.getEndTime();
                // A second patch hook covers only the countdown text, after the used, expired and
                // not-begun cases have been ruled out.
                if (PatchProxy.isSupport(new Object[]{new Long(endTime), context}, null, VoucherTextHelper.changeQuickRedirect, true, "8a685a34b4df17fbae3f6dba9b7d0671", 4611686018427387904L, new Class[]{Long.TYPE, Context.class}, String.class)) {
                    statusText = (String) PatchProxy.accessDispatch(new Object[]{new Long(endTime), context}, null, VoucherTextHelper.changeQuickRedirect, true, "8a685a34b4df17fbae3f6dba9b7d0671", new Class[]{Long.TYPE, Context.class}, String.class);
                } else {
                    // Remaining time in ms; under one day it is shown in hours, otherwise in days
                    long remaining = 1000L * endTime - ServerTime.currentTimeMillis();
                    // For example, an end 30 hours away leaves 108,000,000 ms, which is not under
                    // 86,400,000, so the days branch passes a unit of 86,400,000 ms. An end 5
                    // hours away takes the hours branch with 3,600,000 ms. How the count is
                    // rounded is left to DateTimeUtils.
                    if (remaining < 86400000L) {
                        int hours = DateTimeUtils.getDifferenceInTimeUnit(remaining, 3600000L);
                        statusText = context.getString(R.string.trip_travel__voucher_status_expiring_in_hours, Integer.valueOf(hours));
                    } else {
                        int days = DateTimeUtils.getDifferenceInTimeUnit(remaining, 86400000L);
                        statusText = context.getString(R.string.trip_travel__voucher_status_expiring_in_days, Integer.valueOf(days));
                    }
                }
            }
            // The status view is enabled or disabled with the same usable flag as the other texts,
            // and its color is then set explicitly below.
            holder2.statusView.setText(statusText);
            holder2.statusView.setEnabled(usable);
            // Expires within three days
            boolean toBeExpired = (voucherInfo.getEndTime() * 1000) - ServerTime.currentTimeMillis() < 259200000;
            // Red marks a usable voucher within three days of its end. A usable voucher further
            // out is black3, and any unusable voucher is black4 whatever its date. The end time is
            // read again here because the countdown above runs only for some vouchers.
            if (voucherInfo.usable() && toBeExpired) {
                holder2.statusView.setTextColor(getColor(R.color.red));
            } else if (voucherInfo.usable()) {
                holder2.statusView.setTextColor(getColor(R.color.black3));
            } else {
                holder2.statusView.setTextColor(getColor(R.color.black4));
            }
            // The expiry line converts the end time from seconds to milliseconds for
            // DateTimeUtils.formatDate and shows the date inside the voucher_expired_time format.
            holder2.expiredView.setText(getText(R.string.voucher_expired_time, new Object[]{DateTimeUtils.formatDate(voucherInfo.getEndTime() * 1000)}));
            holder2.expiredView.setEnabled(usable);
        }
        // voucherView is the same object as view, whether fresh or recycled, so the returned row
        // always carries the ViewHolder tag.
        return voucherView;
    }
}
