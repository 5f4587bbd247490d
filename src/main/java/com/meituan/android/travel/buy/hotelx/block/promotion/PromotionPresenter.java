package com.meituan.android.travel.buy.hotelx.block.promotion;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.buy.hotelx.model.bean.TravelHotelXPromotionData;
import com.meituan.android.travel.buy.hotelx.model.bean.TravelHotelXPromotionResponse;
import com.meituan.android.travel.buy.hotelx.model.bean.TravelHotelXStocks;
import com.meituan.android.travel.buy.hotelx.utils.HotelPriceUtils;
import com.meituan.android.travel.data.Voucher;
import com.meituan.android.travel.data.VoucherInfoData;
import com.meituan.android.travel.data.VoucherMagicCardData;
import com.meituan.android.travel.voucher.newlist.TravelVoucherListActivity;
import com.sankuai.common.utils.ListUtils;

import rx.functions.Action1;

/**
 * Presenter of the package promotion block. Each promotion response fills the block's model and
 * selects the promotion that gives the lowest total for the current count and day price; the
 * selected promotion is published on "promotion_changed_event". A tap on the voucher card opens
 * the voucher list, whose choice comes back on "promotion_voucher_event".
 */
public class PromotionPresenter extends BasePresenter<TravelHotelXPromotionBlock> {
    private int count;
    private int price;
    private long packageId;

    public PromotionPresenter(Context context, TravelHotelXPromotionBlock view) {
        super(context, view);
    }

    @Override
    public void setBlock(RipperBlock2 block) {
        super.setBlock(block);
        subscribeKey("count_changed_event", Integer.class, new Action1<Integer>() {
            @Override
            public void call(Integer num) {
                if (num != null) {
                    count = num;
                    ((PromotionBlockModel) getView().getModel()).count = num;
                }
            }
        });
        subscribeKey("price_stock_day_changed_event", TravelHotelXStocks.class, new Action1<TravelHotelXStocks>() {
            @Override
            public void call(TravelHotelXStocks stocks) {
                if (stocks != null) {
                    price = stocks.price;
                }
            }
        });
        subscribeKey(Event.getKey(TravelHotelXPromotionResponse.class), TravelHotelXPromotionResponse.class, new Action1<TravelHotelXPromotionResponse>() {
            @Override
            public void call(TravelHotelXPromotionResponse response) {
                applyPromotions(response);
            }
        });
        subscribeKey("promotion_voucher_event", Voucher.class, new Action1<Voucher>() {
            @Override
            public void call(Voucher voucher) {
                PromotionBlockModel model = (PromotionBlockModel) getView().getModel();
                // A chosen voucher greys out a promotion that cannot be used with cards.
                model.voucherMessage = voucher == null ? null : voucher.getCode();
                model.voucherChanged = true;
            }
        });
    }

    private void applyPromotions(TravelHotelXPromotionResponse response) {
        PromotionBlockModel model = (PromotionBlockModel) getView().getModel();
        if (response == null || response.data == null) {
            model.showBlock = false;
            return;
        }
        packageId = response.data.packageId;
        model.promotionList = response.data.promoTags;
        model.selectedIndex = HotelPriceUtils.findBestPromotionIndex(price, count, model.promotionList);
        model.voucherInfo = new VoucherInfoData(response.data.giftCards);
        model.voucherChanged = true;
        model.dataReady = true;
        // Each response is bound again, so a new count or day shows its own promotions.
        model.dataLoaded = false;
        model.showBlock = !ListUtils.isEmpty(response.data.promoTags) || !ListUtils.isEmpty(response.data.giftCards);
        TravelHotelXPromotionData selected = model.selectedIndex >= 0 ? model.promotionList.get(model.selectedIndex) : null;
        postKeyedEvent("promotion_changed_event", selected);
    }

    @Override
    public void onEvent(Object obj) {
        if (obj instanceof PromotionDataHolder) {
            TravelHotelXPromotionData promotion = ((PromotionDataHolder) obj).promotion;
            PromotionBlockModel model = (PromotionBlockModel) getView().getModel();
            // A promotion that cannot go with a card drops the chosen voucher.
            if (promotion != null && !promotion.canUseCardsMeanWhile && !TextUtils.isEmpty(model.voucherMessage)) {
                getView().clearVoucherSelection(true);
                postKeyedEvent("promotion_voucher_event", null);
            }
            postKeyedEvent("promotion_changed_event", promotion);
        } else if (obj instanceof MagicCardHolder && ((MagicCardHolder) obj).magicCardData instanceof VoucherMagicCardData) {
            VoucherMagicCardData card = (VoucherMagicCardData) ((MagicCardHolder) obj).magicCardData;
            // The list opens only when there is a voucher to show.
            if ((card.getAvailableCount() > 0 || card.getUnavailableCount() > 0) && getContext() instanceof Activity) {
                TravelVoucherListActivity.start((Activity) getContext(), 4, card.getVoucher(), card.voucherInfo, packageId);
            }
        }
    }
}
