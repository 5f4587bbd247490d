/*
 * Draws the promotion block: a title, a list of selectable promotions and a voucher card, all
 * inside one layout that starts hidden. createView builds these views once and sends promotion
 * taps and card clicks to the presenter as PromotionDataHolder and MagicCardHolder events.
 * onViewCreated then syncs the views from PromotionBlockModel. It binds the promotion list a
 * single time once data is ready, refreshes the voucher card when voucherChanged is set, and shows
 * or hides the parent slot by showBlock. clearVoucherSelection empties the card's voucher code and
 * can show a snackbar.
 */
package com.meituan.android.travel.buy.hotelx.block.promotion;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.hotelx.block.promotion.wigdet.TravelHotelXPromotionGroup;
import com.meituan.android.travel.buy.hotelx.model.bean.TravelHotelXPromotionData;
import com.meituan.android.travel.data.VoucherMagicCardData;
import com.meituan.android.travel.widgets.TravelOrderMagicCardItemView;
import com.sankuai.meituan.android.ui.widget.MessageSnackbar;

public class TravelHotelXPromotionBlock extends BaseRipperView {

    /**
     * The parent passed to createView; showBlock toggles its visibility.
     */
    private ViewGroup rootContainer;
    private LinearLayout promotionLayout;
    private TravelHotelXPromotionGroup promotionGroup;
    private TravelOrderMagicCardItemView magicCardItemView;
    private View titleView;
    /**
     * Label passed to each VoucherMagicCardData this block builds.
     */
    private String voucherLabel = "抵用券";

    public TravelHotelXPromotionBlock(Context context) {
        super(context);
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup parent) {
        // Inflated without a parent, kept in the inherited container field and returned as the
        // block's view.
        container = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.trip_travel__hotel_x_promotion, null);
        // The parent, not the inflated container, is what onViewCreated shows and hides, so the
        // whole slot collapses.
        this.rootContainer = parent;
        promotionLayout = (LinearLayout) container.findViewById(R.id.package_promotion_layout);

        promotionGroup = new TravelHotelXPromotionGroup(getContext());
        titleView = LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__hoteltrip_package_promotion_title, promotionLayout, false);
        // Drops whatever the layout file placed here, so the children end up in the order title,
        // promotion group, voucher card.
        promotionLayout.removeAllViews();
        promotionLayout.addView(titleView);

        // getPresenter is cast here, so this block only works with a PromotionPresenter.
        promotionGroup.setListener(new TravelHotelXPromotionGroup.PromotionSelectListener() {
            @Override
            public void onPromotionSelected(TravelHotelXPromotionData promotion) {
                // when promotion is cancelled, promotion data be set as null
                ((PromotionPresenter) getPresenter()).onEvent(new PromotionDataHolder(promotion));
            }
        });

        magicCardItemView = new TravelOrderMagicCardItemView(getContext());
        magicCardItemView.setPadding(0, 0, 0, 0);
        magicCardItemView.setOnOrderMagicCardItemClickListener(new TravelOrderMagicCardItemView.MagicCardClickListener() {
            @Override
            public void onClick2(TravelOrderMagicCardItemView travelOrderMagicCardItemView, TravelOrderMagicCardItemView.MagicCardData magicCardData) {
                ((PromotionPresenter) getPresenter()).onEvent(new MagicCardHolder(magicCardData));
            }
        });
        promotionLayout.addView(promotionGroup);
        promotionLayout.addView(magicCardItemView);

        // Stays hidden until onViewCreated first binds data.
        promotionLayout.setVisibility(View.GONE);

        return container;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle, ViewGroup viewGroup) {
        // Binding runs only on the first call that finds dataReady true. dataLoaded is set at once
        // so later calls skip it; rebinding would rebuild every row and reset any tapped selection
        // to selectedIndex.
        if (!((PromotionBlockModel) getModel()).dataLoaded && ((PromotionBlockModel) getModel()).dataReady) {
            ((PromotionBlockModel) getModel()).dataLoaded = true;

            rootContainer.setVisibility(View.VISIBLE);
            promotionLayout.setVisibility(View.VISIBLE);
            // The group holds the model's own list reference, not a copy.
            promotionGroup.promotions = ((PromotionBlockModel) getModel()).promotionList;
            promotionGroup.selectedIndex = ((PromotionBlockModel) getModel()).selectedIndex;
            promotionGroup.bindPromotions();
            // clearSelection acts on the clicked index, so until a tap it targets the bound
            // selectedIndex, or the first promotion when none is selected.
            promotionGroup.setClickedIndex(promotionGroup.selectedIndex >= 0 ? promotionGroup.selectedIndex : 0);
        }

        // The card is rebuilt only when flagged, and the flag is cleared so the same voucher data
        // is not applied again on the next call.
        if (((PromotionBlockModel) getModel()).voucherChanged) {
            VoucherMagicCardData magicCardData = new VoucherMagicCardData(voucherLabel, ((PromotionBlockModel) getModel()).voucherInfo);
            magicCardData.showTotal = true;
            magicCardData.voucherCode = ((PromotionBlockModel) getModel()).voucherMessage;
            magicCardItemView.setData(magicCardData);
            ((PromotionBlockModel) getModel()).voucherChanged = false;
            // 抵用券不为空代表promotion block不可用,需要判断 promotion block 的颜色是否改变
            if (!TextUtils.isEmpty(((PromotionBlockModel) getModel()).voucherMessage)) {
                promotionGroup.clearSelection(true);
            } else {
                // With false, clearSelection changes nothing, so an empty or null message leaves
                // the promotion rows as they are.
                promotionGroup.clearSelection(false);
            }
        }

        // This runs after the binding above, so a false showBlock hides the slot even on the call
        // that has just made it visible.
        if (((PromotionBlockModel) getModel()).showBlock) {
            rootContainer.setVisibility(View.VISIBLE);
        } else {
            rootContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Acts only while voucherMessage is non-null. It shows the card again without a voucher code
     * and then nulls the message, so a second call does nothing. An empty string still counts as
     * set here, unlike the isEmpty check in onViewCreated.
     */
    public final void clearVoucherSelection(boolean isVoucherSelected) {
        if (((PromotionBlockModel) getModel()).voucherMessage != null) {
            VoucherMagicCardData magicCardData = new VoucherMagicCardData(voucherLabel, ((PromotionBlockModel) getModel()).voucherInfo);
            magicCardData.showTotal = true;
            magicCardData.voucherCode = null;
            magicCardItemView.setData(magicCardData);
            //只有在抵用券已经选择的情况下，优惠券不可用时，才弹出Toast提示
            if (isVoucherSelected) {
                new MessageSnackbar(magicCardItemView, getContext().getString(R.string.trip_travel__select_discount_cannot_use_voucher), -1).show();
            }
            ((PromotionBlockModel) getModel()).voucherMessage = null;
        }
    }

    @Override
    public final ValueHolder createModel() {
        // A fresh model has both load flags false, so nothing is bound until dataReady is set.
        return new PromotionBlockModel();
    }

}
