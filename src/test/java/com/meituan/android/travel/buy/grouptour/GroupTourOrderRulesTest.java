/*
 * Checks the group-tour order rules without the page: setUp wires the adult-count, shared-room and
 * buy-bar blocks, each through its presenter in a WeaverBlock, onto one RipperModel board.
 * Choosing a day puts a parsed price-stock bean on the board, and the adult and room models are
 * then read back. Toasts are caught as KeyEvent2 keys taken from the same board. showBar puts a
 * core order on the board and re-renders the bar, so its price text and details flag can be read.
 */
package com.meituan.android.travel.buy.grouptour;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.block.WeaverBlock;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.travel.R;
import com.meituan.android.travel.base.ripper.event.KeyEvent2;
import com.meituan.android.travel.buy.common.event.CheckedChangeEvent;
import com.meituan.android.travel.buy.grouptour.block.buybar.BuyBarBlock;
import com.meituan.android.travel.buy.grouptour.block.buybar.BuyBarModel;
import com.meituan.android.travel.buy.grouptour.block.buybar.BuyBarPresenter;
import com.meituan.android.travel.buy.grouptour.block.count.adultcount.AdultCountModel;
import com.meituan.android.travel.buy.grouptour.block.count.adultcount.AdultCountPresenter;
import com.meituan.android.travel.buy.grouptour.block.count.adultcount.AdultCountView;
import com.meituan.android.travel.buy.grouptour.block.togroom.GroupTourTogRoomBlock;
import com.meituan.android.travel.buy.grouptour.block.togroom.GroupTourTogRoomModel;
import com.meituan.android.travel.buy.grouptour.block.togroom.ToGroomPresenter;
import com.meituan.android.travel.buy.grouptour.controller.bean.GroupTourOrderCoreData;
import com.meituan.android.travel.buy.grouptour.controller.bean.GroupTourOrderSubmitData;
import com.meituan.android.travel.buy.grouptour.event.GroupTourEventUtil;
import com.meituan.android.travel.buy.grouptour.network.bean.GroupTourPriceStockBean;
import com.meituan.android.travel.model.request.TravelGroupTourBuyOrderPromotionResponseData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The rules of the group-tour order form (GroupTourOrderActivity) that a chosen day's price and
 * stock set (how many adults can be bought, the low-stock warning, the single-room supplement), and
 * the price the buy bar shows. The blocks share one board, as on the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupTourOrderRulesTest {
    private Activity activity;
    /**
     * The shared board: values put on it reach every block subscribed to that key.
     */
    private RipperModel board;
    private AdultCountModel adults;
    private GroupTourTogRoomModel room;
    /**
     * Collects the key of each KeyEvent2 posted on the board; the tests compare these keys with
     * the toast string resources.
     */
    private final List<String> toasts = new ArrayList<>();
    private BuyBarBlock bar;
    private View barView;
    private FrameLayout barParent;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        board = new RipperModel();
        AdultCountView adultView = new AdultCountView(activity);
        new WeaverBlock(new AdultCountPresenter(activity, adultView), board);
        // The adult view is created before its model is read and adjusted by the tests.
        adultView.createView(null, null);
        adults = (AdultCountModel) adultView.getModel();
        GroupTourTogRoomBlock roomView = new GroupTourTogRoomBlock(activity);
        new WeaverBlock(new ToGroomPresenter(activity, roomView), board);
        room = (GroupTourTogRoomModel) roomView.getModel();
        bar = new BuyBarBlock(activity);
        new WeaverBlock(new BuyBarPresenter(activity, bar), board);
        barParent = new FrameLayout(activity);
        // The bar's view is kept with its parent, so showBar can call onViewReady again for each
        // order.
        barView = bar.createView(null, barParent);
        // Deal and poi ids are put on the board as the page's other blocks would have put them.
        board.putValue("dealId", 7L);
        board.putValue("poiId", 9L);
        board.getObservable(Event.getKey(KeyEvent2.class), KeyEvent2.class).subscribe(event -> toasts.add(event.key));
    }

    private void chooseDay(String json) {
        // A chosen day is the price-stock bean stored under the GroupTourEventUtil key; idling
        // runs the subscribers that react to it.
        board.putValue(Event.getKey(GroupTourEventUtil.class), new Gson().fromJson(json, GroupTourPriceStockBean.PriceStocksBean.class));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aDayWithLessStockThanChosenCapsTheAdultsWarnsAndOffersTheSingleRoomSupplement() {
        // Five adults chosen before a day is picked.
        adults.stepCount = 5;

        chooseDay("{\"date\":\"2030-05-01\",\"stock\":{\"total\":4},\"rule\":{\"upperLimit\":8,\"supportAdult\":true,"
                + "\"hasSingleSupplement\":true},\"price\":{\"adult\":1999,\"singleSupplement\":300}}");

        // The cap is the lower of the stock total 4 and the upper limit 8, so 4.
        assertEquals(4, adults.minCount);
        assertTrue(adults.required);
        // selectedCount carries the day's adult price of 1999, not a count of people.
        assertEquals(1999, adults.selectedCount);
        // The chosen 5 is cut to the cap of 4, and exactly one out-of-stock toast is posted.
        assertEquals(4, adults.stepCount);
        assertEquals(1, toasts.size());
        assertEquals(activity.getString(R.string.trip_travel__travel_buy_order_quantity_out_of_stock_toast2), toasts.get(0));
        assertTrue(room.showCount);
        // The room block shows the day's single-room supplement price, 300.
        assertEquals(300, room.count);
        // The capped adult count reaches the shared-room block: 4 adults fill two-bed rooms.
        assertEquals(4, room.min);
        assertTrue(room.showLimit);
    }

    @Test
    public void theBuyLimitCountsWhenItIsBelowTheStockAndAnOddCountLeavesARoomUnfilled() {
        adults.stepCount = 2;

        chooseDay("{\"stock\":{\"total\":30},\"rule\":{\"upperLimit\":3,\"supportAdult\":false,\"hasSingleSupplement\":false},"
                + "\"price\":{\"adult\":800,\"singleSupplement\":150}}");

        // Here the upper limit 3 is below the stock of 30, so it becomes the cap.
        assertEquals(3, adults.minCount);
        assertFalse(adults.selected);
        // Two adults are within the cap, so the count stays at 2 and no toast is posted.
        assertEquals(2, adults.stepCount);
        assertTrue(toasts.isEmpty());
        assertFalse(room.showCount);
        // The day has no single supplement, so the room count is neither shown nor set.
        assertEquals(0, room.count);
        assertEquals(2, room.min);
        assertTrue(room.showLimit);

        // With 3 adults on a day that supports adults, room.min follows to 3 and showLimit turns
        // off.
        adults.stepCount = 3;
        chooseDay("{\"stock\":{\"total\":30},\"rule\":{\"upperLimit\":3,\"supportAdult\":true}}");
        assertEquals(3, room.min);
        assertFalse(room.showLimit);
    }

    @Test
    public void forAdultsAndChildrenTogetherTheAdultsTakeWhatTheChildrenLeaveWithoutAWarning() {
        // Quantity 2 and max 3 are set before the day, for a stock total of 5.
        adults.quantity = 2;
        adults.maxCount = 3;
        adults.stepCount = 4;

        chooseDay("{\"stock\":{\"total\":5}}");

        assertEquals(5, adults.minCount);
        // The count drops from 4 to 2 and priceIndex becomes 2, with no toast.
        assertEquals(2, adults.stepCount);
        assertEquals(2, adults.priceIndex);
        assertTrue(toasts.isEmpty());
    }

    @Test
    public void aDayWithNeitherStockNorRuleAllowsNoAdults() {
        adults.stepCount = 1;

        // The day carries only a date: no stock and no rule.
        chooseDay("{\"date\":\"2030-05-01\"}");

        // With neither stock nor rule the cap is 0, so the chosen 1 drops to 0 and one toast is
        // posted.
        assertEquals(0, adults.minCount);
        assertTrue(adults.required);
        assertEquals(0, adults.stepCount);
        assertEquals(1, toasts.size());
    }

    /**
     * Builds an order with only the adult count and a unit price in cents, for example 10000 for
     * 100 in the bar.
     */
    private GroupTourOrderSubmitData order(int adults, int adultPrice) {
        GroupTourOrderSubmitData order = new GroupTourOrderSubmitData();
        order.adultCount = adults;
        order.adultUnitPrice = adultPrice;
        return order;
    }

    private String showBar(GroupTourOrderSubmitData order) {
        GroupTourOrderCoreData core = new GroupTourOrderCoreData();
        core.orderSubmitData = order;
        // A checked CheckedChangeEvent is put on the board before the core data; onViewReady then
        // re-renders the bar from the board.
        board.putValue(Event.getKey(CheckedChangeEvent.class), new CheckedChangeEvent(true));
        board.putValue(Event.getKey(GroupTourOrderCoreData.class), core);
        bar.onViewReady(barView, null, barParent);
        return ((TextView) barView.findViewById(R.id.group_tour_buy_price)).getText().toString();
    }

    @Test
    public void theBarShowsTheTotalLessTheFullPromotionAndOffersTheDetailsOfTheSingleRoomSupplement() {
        // Three adults at 10000 cents each, plus 2 children at 6000, 1 supplement at 5000 and a
        // full promotion.
        GroupTourOrderSubmitData order = order(3, 10000);
        order.childCount = 2;
        order.childUnitPrice = 6000;
        order.hasSingleSupplement = true;
        order.shareable = false;
        order.supplementUnitPrice = 5000;
        order.singleSupplementCount = 1;
        order.fullPromotion = new TravelGroupTourBuyOrderPromotionResponseData.Promotion();
        order.fullPromotion.adultDiscount = 1000;
        order.fullPromotion.childDiscount = 500;
        order.fullPromotion.discount = 2000;

        String price = showBar(order);

        // Children are neither charged nor discounted without child pricing: 3 x 100 + 50 - (3 x 10 + 20).
        assertEquals(activity.getString(R.string.trip_travel__format_price_total, "300"), price);
        TextView discount = barView.findViewById(R.id.group_tour_buy_discount);
        assertEquals(View.VISIBLE, discount.getVisibility());
        // The shown promotion is 50, the adults' 3 x 10 plus the flat 20; the child discount of 5
        // each is not counted.
        assertEquals(activity.getString(R.string.trip_travel__format_promotion, "50"), discount.getText().toString());
        assertTrue(((BuyBarModel) bar.getModel()).hasDetails);
        assertEquals(View.VISIBLE, barView.findViewById(R.id.group_tour_price_detail_arrow).getVisibility());
    }

    @Test
    public void adultsFillingTheRoomsPayNoSupplementAndChildPricingCountsTheChildren() {
        GroupTourOrderSubmitData order = order(4, 10000);
        order.hasSingleSupplement = true;
        order.shareable = false;
        order.supplementUnitPrice = 5000;
        order.singleSupplementCount = 1;
        // Four adults fill the rooms, so the single supplement fee is 0 even with one supplement
        // counted.
        assertEquals(0, order.getSingleSupplementFee());
        order.supportChild = true;
        order.childCount = 1;
        order.childUnitPrice = 6000;

        // 4 x 100 for the adults plus 60 for the one child under child pricing gives 460.
        assertEquals(activity.getString(R.string.trip_travel__format_price_total, "460"), showBar(order));
        // Without a full promotion the discount line is hidden, but the children still give the
        // bar details.
        assertEquals(View.GONE, barView.findViewById(R.id.group_tour_buy_discount).getVisibility());
        assertTrue(((BuyBarModel) bar.getModel()).hasDetails);
    }

    @Test
    public void discountsAboveTheTotalBringThePriceToZeroAndOneAdultAloneHasNoDetails() {
        GroupTourOrderSubmitData order = order(1, 10000);
        // A single adult with no extras shows a non-empty total, and the bar has no details to
        // offer.
        assertFalse(showBar(order).isEmpty());
        assertFalse(((BuyBarModel) bar.getModel()).hasDetails);

        order.fullPromotion = new TravelGroupTourBuyOrderPromotionResponseData.Promotion();
        // A 15000 discount against a 10000 total.
        order.fullPromotion.discount = 15000;
        // The pay amount stops at 0 rather than going negative, and the bar shows 0.
        assertEquals(0, order.getPayAmount());
        assertEquals(activity.getString(R.string.trip_travel__format_price_total, "0"), showBar(order));
    }
}
