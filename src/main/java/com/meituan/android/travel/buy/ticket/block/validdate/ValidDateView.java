/*
 * Renders the valid-date row from a ValueHolder<ValidDateInfo> model. createView inflates the
 * layout and keeps references to the date and price TextViews. onViewReady then reads the model:
 * with no info, or with the hidden flag set, it hides the row. Otherwise it shows the formatted
 * date and the price text, with the first character drawn at 10sp. createModel supplies the empty
 * holder that the presenter later fills.
 */
package com.meituan.android.travel.buy.ticket.block.validdate;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.TravelCompatUtils;

public class ValidDateView extends BaseRipperView<ValueHolder<ValidDateInfo>, ValidDatePresenter> {

    public ValidDateView(final Context context) {
        super(context);
    }

    /**
     * Both TextView fields are assigned in createView; onViewReady relies on that call having run
     * first.
     */
    private TextView dateText;

    private TextView priceText;

    @Override
    public final View createView(final Bundle savedState, final ViewGroup container) {
        View view = LayoutInflater.from(container.getContext()).inflate(
                R.layout.trip_travel__new_ticket_order_valid_date_view, container, false);
        dateText = (TextView) view.findViewById(R.id.validate_date);
        priceText = (TextView) view.findViewById(R.id.validate_price);
        return view;
    }

    @Override
    public final void onViewReady(final View view, final Bundle savedState, final ViewGroup container) {
        ValidDateInfo info = getModel().getValue();
        if (info == null || info.hidden) {
            // Only the row is hidden here; the container keeps whatever visibility it already had.
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        // On the visible path, both the row and its container are set visible.
        container.setVisibility(View.VISIBLE);

        String validDate = getContext2().getString(
                R.string.trip_travel__buy_new_order_book_expire_dates, info.validDate);
        dateText.setText(validDate);

        SpannableStringBuilder ssb = new SpannableStringBuilder(info.priceText);
        AbsoluteSizeSpan span = new
                AbsoluteSizeSpan(TravelCompatUtils.spToPx(container.getContext(), 10));
        // The span covers index 0 to 1, the first character only, at 10sp; the remaining
        // characters keep the TextView's own size.
        ssb.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        priceText.setText(ssb);
    }

    @Override
    public final ValueHolder<ValidDateInfo> createModel() {
        return new ValueHolder<>();
    }
}
