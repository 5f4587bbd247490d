/*
 * Specialises the order row for a rebate promotion. The title may wrap to two lines, a fixed icon
 * is shown, and a click opens a popup built from the item's WebInfo. setData runs the base fill,
 * remembers the item, and shows the right-hand text only when the item has popup data. The popup
 * window is created on the first click that has data and reused after that.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.ticket.retrofit.bean.PromotionResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class TravelOrderRebatePromotionItemView extends TravelOrderItemView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned only for non-null items, so setData(null) keeps the previous item here while the
     * base hides the row.
     */
    private RebatePromotionData data5;

    /**
     * Created by the first click that has popup data, then reused for later clicks.
     */
    private WebInfoPopup popupWindow;//推广信息框

    public TravelOrderRebatePromotionItemView(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "c984f7f5df7fbfbc03055043e7b71459", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "c984f7f5df7fbfbc03055043e7b71459", new Class[]{Context.class}, Void.TYPE);
        }
    }
    public TravelOrderRebatePromotionItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "3bb6a512fe04938c7425ef152b4dc191", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "3bb6a512fe04938c7425ef152b4dc191", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }
    public TravelOrderRebatePromotionItemView(final Context context, @Nullable AttributeSet attrs, final int defStyleAttr) {
        // defStyleAttr is ignored; the base receives 0.
        super(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(0)}, this, changeQuickRedirect, false, "99b0afb63907ea06d632b8bffbe52357", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(0)}, this, changeQuickRedirect, false, "99b0afb63907ea06d632b8bffbe52357", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        setIconDrawable(getResources().getDrawable(R.drawable.trip_travel__rebate_promotion_icon));
        setTitleMaxLines(2);
        // Replaces the base click listener, so OrderItemClickListener callbacks are not triggered
        // for this view.
        setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "9457e47daf42dec3f902a135a877dcfd", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "9457e47daf42dec3f902a135a877dcfd", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // With no item or no popup data, the click does nothing.
                WebInfoPopup.WebInfo popupData = data5 != null ? data5.getPopupData() : null;
                if (popupData != null) {
                    if (popupWindow == null) {
                        popupWindow = new WebInfoPopup(getContext());
                    }
                    popupWindow.setInfo(popupData);
                    // Anchored to the clicked view; the enter and exit animations are loaded from
                    // resources on every click.
                    popupWindow.show(v, AnimationUtils.loadAnimation(context, R.anim.trip_hplus_mongoliapopupwindow_top_popup_window_in), AnimationUtils.loadAnimation(context, R.anim.trip_hplus_mongoliapopupwindow_top_popup_window_out));
                }
            }
        });
    }

    public void setData(RebatePromotionData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "98d579aa8270892bc9dfa9c83bed3081", 4611686018427387904L, new Class[]{RebatePromotionData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "98d579aa8270892bc9dfa9c83bed3081", new Class[]{RebatePromotionData.class}, Void.TYPE);
            return;
        }
        super.setData(data);
        if (data != null) {
            data5 = data;
            // Visibility of the more text depends on popup data and overrides the base choice
            // based on the text itself; for example, text present but no popup data gives GONE.
            if (data.getPopupData() != null) {
                moreView.setVisibility(View.VISIBLE);
            } else {
                moreView.setVisibility(View.GONE);
            }
        }
    }
    //数据接口
    public interface RebatePromotionData extends OrderItemData {
        List<PromotionResponseData.Promotion> getPromotions();//获取推广
        /**
         * Null means no popup on click and a hidden more text.
         */
        WebInfoPopup.WebInfo getPopupData();//获取弹窗数据
    }
}
