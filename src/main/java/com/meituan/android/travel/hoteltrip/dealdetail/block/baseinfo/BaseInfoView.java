/*
 * Renders a deal's title, price, promo and sold count from the BaseInfoModel that
 * BaseInfoPresenter fills. createModel supplies that model with an empty BaseInfoData, and
 * createView inflates the layout and caches the four text views. onViewReady redraws only when the
 * model's dataChanged flag is set, clearing it first. Each line is hidden when its value is empty
 * or not positive, and the whole block when the model holds no value.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.block.baseinfo;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.PriceFormatUtils;

public class BaseInfoView extends BaseRipperView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept so onViewReady can show or hide the whole block; it is set in createView, so
     * onViewReady must run after that.
     */
    private View rootView;
    private TextView titleView;
    private TextView priceView;
    private TextView promoView;
    private TextView soldView;

    @Override
    public final ValueHolder createModel() {
        // Starts with a non-null empty value and dataChanged false, so the presenter's cast
        // succeeds and nothing is drawn until data arrives.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6f52c740d765dc4d0c147a87f0f345d6", 4611686018427387904L, new Class[0], BaseInfoModel.class) ? (BaseInfoModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6f52c740d765dc4d0c147a87f0f345d6", new Class[0], BaseInfoModel.class) : new BaseInfoModel(new BaseInfoData());
    }

    public BaseInfoView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "97c1557b528fb3ec9eae9fd1ca19d056", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "97c1557b528fb3ec9eae9fd1ca19d056", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "555896905a1140dcaa4829fec4c6c9c2", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "555896905a1140dcaa4829fec4c6c9c2", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Passing false returns the layout unattached, with viewGroup used only for layout
        // parameters.
        this.rootView = LayoutInflater.from(getContext2()).inflate(R.layout.trip_travel__hoteltrip_deal_base_info, viewGroup, false);
        this.titleView = (TextView) this.rootView.findViewById(R.id.deal_title);
        this.priceView = (TextView) this.rootView.findViewById(R.id.deal_price);
        this.promoView = (TextView) this.rootView.findViewById(R.id.deal_promo);
        this.soldView = (TextView) this.rootView.findViewById(R.id.deal_sold);
        // The block stays hidden until onViewReady sees flagged, non-null data.
        this.rootView.setVisibility(View.GONE);
        return this.rootView;
    }

    @Override
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "3e9e3128c55fac6b8cb4c4b3ceb29daa", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "3e9e3128c55fac6b8cb4c4b3ceb29daa", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onViewReady(view, bundle, viewGroup);
        // The flag is cleared before drawing, so later calls with no new data leave the views as
        // they are.
        if (((BaseInfoModel) getModel()).dataChanged) {
            ((BaseInfoModel) getModel()).dataChanged = false;
            // A null value hides the whole block and stops here, with the flag already cleared.
            if (((BaseInfoModel) getModel()).getValue() == null) {
                this.rootView.setVisibility(View.GONE);
                return;
            }
            this.rootView.setVisibility(View.VISIBLE);
            // TextUtils.isEmpty treats null and the empty string alike, so either hides the title.
            if (TextUtils.isEmpty(((BaseInfoModel) getModel()).getValue().title)) {
                this.titleView.setVisibility(View.GONE);
            } else {
                this.titleView.setVisibility(View.VISIBLE);
                this.titleView.setText(((BaseInfoModel) getModel()).getValue().title);
            }
            // Zero or negative prices hide the line. Example: a price of 12900 becomes 129.0
            // before PriceFormatUtils formats it.
            if (((BaseInfoModel) getModel()).getValue().price > 0) {
                // Price is in cents; bold the amount, shrink the currency sign and grey out the trailing suffix
                String format = PriceFormatUtils.format(((float) ((BaseInfoModel) getModel()).getValue().price) / 100.0f);
                String string = getContext2().getString(R.string.trip_travel__lowest_price_format, new Object[]{format});
                SpannableString spannableString = new SpannableString(string);
                // StyleSpan(1) is Typeface.BOLD and 33 is SPAN_EXCLUSIVE_EXCLUSIVE. If the
                // formatted amount has 3 characters, bold covers indices 1 to 3 (end 4 exclusive),
                // so the resource must put exactly one character before the amount.
                spannableString.setSpan(new StyleSpan(1), 1, format.length() + 1, 33);
                // The true argument makes 14 a dip size, not pixels.
                spannableString.setSpan(new AbsoluteSizeSpan(14, true), 0, 1, 33);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getContext2().getResources().getColor(R.color.trip_travel__grey22));
                AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(12, true);
                // Both suffix spans cover only the final character at index length minus 1, so a
                // longer suffix in the resource would be only partly styled.
                spannableString.setSpan(foregroundColorSpan, string.length() - 1, string.length(), 33);
                spannableString.setSpan(absoluteSizeSpan, string.length() - 1, string.length(), 33);
                this.priceView.setVisibility(View.VISIBLE);
                this.priceView.setText(spannableString);
            } else {
                this.priceView.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(((BaseInfoModel) getModel()).getValue().promo)) {
                this.promoView.setVisibility(View.GONE);
            } else {
                this.promoView.setVisibility(View.VISIBLE);
                this.promoView.setText(((BaseInfoModel) getModel()).getValue().promo);
            }
            // The count is shown through the sales format string only when positive; the early
            // return keeps the hide below from running.
            if (((BaseInfoModel) getModel()).getValue().sold > 0) {
                this.soldView.setVisibility(View.VISIBLE);
                this.soldView.setText(getContext2().getString(R.string.trip_travel__deal_listitem_sales_format, new Object[]{Integer.valueOf(((BaseInfoModel) getModel()).getValue().sold)}));
                return;
            }
            this.soldView.setVisibility(View.GONE);
        }
    }
}
