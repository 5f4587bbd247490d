/*
 * Shows an order-detail header row with a title and an optional "more" link. Tapping the link
 * opens the brief-info popup and then forwards the tap to an outside listener. setData fills the
 * row from OrderDetailData and hides the view when given null. The popup and listener come through
 * setters, and the click handler reads both fields only when a tap fires, so either can be set or
 * replaced at any time.
 */
package com.meituan.android.travel.buy.ticket.block.dealinfo;

import com.meituan.robust.ChangeQuickRedirect;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.widgets.BasePopup;
import com.meituan.android.travel.widgets.TravelOrderDetailView;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;

public class TravelOrderDetailViewNew extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TextView titleView;
    private TextView moreView;
    /**
     * Package-private marker next to the more link; setBriefInfo drives its visibility from
     * isBriefInfoShown.
     */
    View newNoticeView;
    private BasePopup briefInfoPopupWindow;
    private TravelOrderDetailView.OrderDetailData data;
    private OnClickListener moreTxtClickListener;

    public TravelOrderDetailViewNew(final Context context) {
        super(context);
        inflate(context, R.layout.trip_travel__combine_order_detail_view_new, this);
        titleView = (TextView) findViewById(R.id.title);
        moreView = (TextView) findViewById(R.id.more);
        newNoticeView = findViewById(R.id.newNotice);
        int padding = DisplayUtils.dpToPx(this.getContext(), 15);
        // Grows the more link's tap area by the 15dp computed above on every side, within this
        // layout.
        TravelCompatUtils.expandTouchArea(moreView, padding, padding, padding, padding, this);
        IcebergTracker.bindTag(moreView, "order_detail_more");
        moreView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup opens first and the outside listener runs afterwards; either one may
                // be missing.
                if (null != briefInfoPopupWindow) {
                    briefInfoPopupWindow.show(v,
                            AnimationUtils.loadAnimation(context, R.anim.trip_hplus_mongoliapopupwindow_top_popup_window_in),
                            AnimationUtils.loadAnimation(context, R.anim.trip_hplus_mongoliapopupwindow_top_popup_window_out));
                }

                if (moreTxtClickListener != null) {
                    moreTxtClickListener.onClick(v);
                }
            }
        });
    }

    public void setMoreTxtClickListener(OnClickListener onClickListener) {
        this.moreTxtClickListener = onClickListener;
    }

    public void setBriefInfoPopupWindow(BasePopup briefInfoPopupWindow) {
        this.briefInfoPopupWindow = briefInfoPopupWindow;
    }

    public void setData(TravelOrderDetailView.OrderDetailData data) {
        // A reference check: passing the same object again skips the update even if its fields
        // changed. Because data starts as null, a first setData(null) also returns here and leaves
        // the initial visibility untouched.
        if (this.data == data) {
            return;
        }
        this.data = data;
        if (null != data) {
            titleView.setText(data.getTitle());
            setBriefInfo(data);
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }

    private void setBriefInfo(TravelOrderDetailView.OrderDetailData data) {
        if (data.getBriefInfo() != null) {
            String moreTextStr = data.getBriefInfo().getTitle();
            if (!TextUtils.isEmpty(moreTextStr)) {
                moreView.setText(moreTextStr);
                moreView.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the marker's layout space reserved while it is
                // hidden.
                newNoticeView.setVisibility(
                        data.isBriefInfoShown()
                        ? View.VISIBLE
                        : View.INVISIBLE
                );
            } else {
                moreView.setVisibility(View.GONE);
                newNoticeView.setVisibility(View.GONE);
            }
        } else {
            // Without brief info only the link is hidden; newNoticeView keeps whatever visibility
            // it had before.
            moreView.setVisibility(View.GONE);
        }
    }
}
