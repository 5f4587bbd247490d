/*
 * Builds a padded vertical card holding one grey notice line with a warning icon, and shows or
 * hides that card from the string model filled by CountNoticePresenter. createView creates both
 * fields and has to run before onViewReady, which reads the model and uses both fields. A null or
 * empty string collapses the whole card.
 */
package com.meituan.android.travel.buy.ticket.block.countnotice;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;

public class CountNoticeView extends BaseRipperView<ValueHolder<String>,CountNoticePresenter> {

    /**
     * Created in createView and null until then, like noticeText.
     */
    private LinearLayout container10;
    private TextView noticeText;

    public CountNoticeView(Context context) {
        super(context);
    }

    @Override
    public final View createView(Bundle savedInstanceState, ViewGroup container) {
        container10 = new LinearLayout(container.getContext());
        container10.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Twenty dp at the left and right, no top margin, and 17dp below the card.
        params.setMargins(CollectionUtils2.dpToPx(20), 0, CollectionUtils2.dpToPx(20), CollectionUtils2.dpToPx(17));
        container10.setLayoutParams(params);
        container10.setBackground(getContext2().getResources().getDrawable(R.drawable.trip_travel__buy_ticket_privilege_bg));
        container10.setPadding(CollectionUtils2.dpToPx(10), CollectionUtils2.dpToPx(5), CollectionUtils2.dpToPx(10), CollectionUtils2.dpToPx(6));
        container10.removeAllViews();

        noticeText = new TextView(getContext2());
        noticeText.setTextSize(12);
        noticeText.setTextColor(ContextCompat.getColor(getContext2(), R.color.trip_travel__buy_ticket_placeholder));
        Drawable mTravelNotice = getContext2().getResources().getDrawable(R.drawable.trip_travel__new_buy_ticket_warnning_grey);
        // setCompoundDrawables draws nothing without explicit bounds; sizing the icon as 14 in sp
        // units lets it scale with the 12sp text.
        mTravelNotice.setBounds(0, 0, TravelCompatUtils.spToPx(getContext2(), 14), TravelCompatUtils.spToPx(getContext2(), 14));
        noticeText.setCompoundDrawables(mTravelNotice, null, null, null);
        noticeText.setCompoundDrawablePadding(CollectionUtils2.dpToPx(5));
        container10.addView(noticeText);
        return container10;
    }

    @Override
    public final void onViewReady(View view, Bundle savedInstanceState, ViewGroup container) {
        String value = getModel().getValue();
        // TextUtils.isEmpty is true for both null and "", so a response without a description
        // hides the card with GONE, which also drops its margins from the layout.
        if (TextUtils.isEmpty(value)) {
            container10.setVisibility(View.GONE);
        } else {
            container10.setVisibility(View.VISIBLE);
            noticeText.setText(value);
        }
    }

    @Override
    public final ValueHolder<String> createModel() {
        return new ValueHolder<>();
    }
}
