/*
 * Exercises the order form's building blocks without the order activity. BuyOrderData holds the
 * price calendar and the chosen date. PeopleCountModule pushes count changes to its observers:
 * SingleSupplementModule, PriceDetailsModule and PromotionModule. VisitorModule and ContactModule
 * check the traveller and contact input. Each test builds its modules on a bare Activity and the
 * order prepared in setUp, wires observers with addObserver, and starts propagation with
 * update(null, null). Assertions rely on the selected fixture day: 1000 per adult, 500 per child,
 * a 300 single supplement and 4 places left.
 */
package com.meituan.android.travel.travel.buyorder;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.meituan.android.travel.R;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.TravelContactsData;
import com.meituan.android.travel.data.Voucher;
import com.meituan.android.travel.model.request.TravelGroupTourBuyOrderPromotionResponseData;
import com.meituan.android.travel.model.request.TravelGroupTourCalendarPriceStockData;
import com.meituan.android.travel.reserve.TravelCalendarHoliday;
import com.meituan.android.travel.utils.DateTimeUtils;
import com.meituan.widget.model.CardModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The rules the group tour order form rests on: its price calendar and stock, the people counts,
 * the single-room supplement, the promotions and the price details.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyOrderRulesTest {
    /**
     * Bare activity used only as the context for module views and toasts.
     */
    private Activity activity;
    /**
     * Shared by every module a test creates, so they all read the same calendar and travel date.
     */
    private BuyOrderData order;
    /**
     * Filled by the PriceDetailsModule callback with {total, discount} in
     * priceDetailsSumTheRowsAndTheirDiscounts.
     */
    private double[] shown;

    /**
     * The stocks are given out of date order so the calendar test can check that they are sorted.
     * The travel date is set 5000 ms into its day so the calendar test can check that it is cut
     * back to the start of that day.
     */
    @Before
    public void setUp() throws ParseException {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        order = new BuyOrderData();
        TravelGroupTourCalendarPriceStockData data = new TravelGroupTourCalendarPriceStockData();
        // The middle-dated entry has zero stock; it is the day the calendar must refuse.
        data.priceStocks = Arrays.asList(stock("2030-05-03", 1000, 500, 300, 4), stock("2030-05-01", 1200, 600, 400, 0), stock("2030-05-02", 900, 450, 200, 10));
        order.setPriceStock(data);
        order.setTravelDate(day("2030-05-03") + 5000L);
    }

    /**
     * Parses with the app's own DAY_FORMAT, so expected values match the keys the calendar derives
     * from the same strings.
     */
    static long day(String text) throws ParseException {
        return DateTimeUtils.DAY_FORMAT.parse(text).getTime();
    }

    /**
     * Builds one day's entry with per-person prices, the single-room supplement and the total
     * places left.
     */
    static TravelGroupTourCalendarPriceStockData.PriceStock stock(String date, double adult, double child, double single, int total) {
        TravelGroupTourCalendarPriceStockData.PriceStock stock = new TravelGroupTourCalendarPriceStockData.PriceStock();
        stock.date = date;
        stock.price = new TravelGroupTourCalendarPriceStockData.Price();
        stock.price.adult = adult;
        stock.price.child = child;
        stock.price.singleSupplement = single;
        stock.stock = new TravelGroupTourCalendarPriceStockData.Stock();
        stock.stock.total = total;
        return stock;
    }

    /**
     * The adult row allows 1 to 3, and a default of 5 is lowered to 3. The child row is given 0
     * and 0, yet the tests below keep child defaults of 1 and 2 (for example 2×1000 + 1×500 = 2500
     * in the price test), so those zeros do not cap the child count here.
     */
    private PeopleCountModule counts(int adults, int children) {
        PeopleCountModule counts = new PeopleCountModule(activity, order);
        counts.setAdultData("成人", 1, 3, adults, null);
        counts.setChildData("儿童", 0, 0, children, null);
        return counts;
    }

    /**
     * The calendar keeps dates in ascending order, and a day is selectable only when its stock is
     * above zero.
     */
    @Test
    public void calendarOrdersDatesAndOnlyDaysWithStockCanBePicked() throws ParseException {
        CalendarPriceHelper calendar = order.priceCalendar;
        assertEquals(Arrays.asList(day("2030-05-01"), day("2030-05-02"), day("2030-05-03")), calendar.dates);
        assertFalse(calendar.isSelectable(day("2030-05-01")));
        assertTrue(calendar.isSelectable(day("2030-05-02")));
        TravelCalendarHoliday.HolidayItem labour = new TravelCalendarHoliday.HolidayItem();
        labour.day = "2030-05-01";
        labour.message = "劳动节";
        TravelCalendarHoliday.CalendarHoliday holidays = new TravelCalendarHoliday.CalendarHoliday();
        holidays.list = Collections.singletonList(labour);
        calendar.holidays = Collections.singletonList(holidays);
        // Rebuilds the holiday lookup from the list just assigned, so the cards read next carry
        // the holiday text.
        calendar.updateHolidayMap();
        Map<Calendar, CardModel> cards = calendar.getDatePriceMap();
        // The cards are listed in the map's iteration order. The assertions expect ascending date
        // order: first the zero-stock holiday day (disabled), then the day priced 900 with 10
        // left.
        List<CardModel> list = new ArrayList<>(cards.values());
        assertEquals(3, list.size());
        assertFalse(list.get(0).isEnabled());
        assertEquals("劳动节", list.get(0).getHolidayText());
        assertEquals("¥900", list.get(1).getPriceText());
        assertEquals("10", list.get(1).getCountText());
        // the travel date is kept as the start of its day, and its prices and stock are read
        assertEquals(day("2030-05-03"), order.travelDate);
        // The selected day's adult price of 1000 and stock of 4 are read back from the order.
        // needLoadCalendar is false once calendar data has been set.
        assertEquals(1000.0, order.getAdultPrice(), 0.001);
        assertEquals(4, order.getStock());
        assertFalse(order.needLoadCalendar());
    }

    @Test
    public void countsStayWithinTheirLimitsAndTheDateStock() {
        PeopleCountModule counts = counts(5, 2);
        // a default over the row's max is lowered to it
        assertEquals(3, counts.getAdultCount());
        counts.update(null, null);
        // 3 adults and 2 children do not fit the 4 places left: a child goes first
        assertEquals(3, counts.getAdultCount());
        assertEquals(1, counts.getChildCount());
        // The adult row's unit price comes from the selected day's adult price.
        assertEquals(1000.0, counts.adultItem.unitPrice, 0.001);
        View adults = counts.adultItem.createView(new LinearLayout(activity));
        // At the maximum of 3, plus leaves the count unchanged and shows the maximum toast.
        adults.findViewById(R.id.plus).performClick();
        assertEquals(3, counts.getAdultCount());
        assertEquals("最多可购买3份", ShadowToast.getTextOfLatestToast());
        // From 3, two presses reach the minimum of 1; the third is refused and shows the minimum
        // toast.
        adults.findViewById(R.id.minus).performClick();
        adults.findViewById(R.id.minus).performClick();
        adults.findViewById(R.id.minus).performClick();
        assertEquals(1, counts.getAdultCount());
        assertEquals("至少购买1份", ShadowToast.getTextOfLatestToast());
        // a deal without a child row counts no child and shows no row
        counts.setChildData(null, 0, 0, -1, null);
        assertEquals(0, counts.getChildCount());
        // createView returns null for a row without data, so whoever adds row views must allow for
        // null.
        assertNull(counts.childItem.createView(new LinearLayout(activity)));
    }

    /**
     * With 3 adults one person is left without a partner, giving 1 room × 300 = 300, shown as
     * "1×¥300". Ticking sharing drops that to 0 rooms.
     */
    @Test
    public void anOddAdultPaysTheSingleRoomUnlessSharing() {
        PeopleCountModule counts = counts(3, 0);
        SingleSupplementModule supplement = new SingleSupplementModule(activity);
        // The module's fields are assigned directly instead of being filled from a server
        // response.
        supplement.orderData = order;
        supplement.label = "是否拼房";
        // Registering as an observer makes each count update recompute the room count.
        counts.addObserver(supplement);
        counts.update(null, null);
        assertEquals(1, supplement.roomCount);
        assertEquals(300.0, supplement.getTotalPrice(), 0.001);
        assertEquals("1×¥300", supplement.getBaseValue());
        supplement.createView(new LinearLayout(activity));
        supplement.onCheckedChanged(null, true);
        assertEquals(0, supplement.roomCount);
        assertTrue(supplement.getShareable());
        // an even count, or a one-day trip, needs no single room
        supplement.onCheckedChanged(null, false);
        supplement.spanDays = 1;
        // Passing counts as the observable makes the module recompute from it after spanDays
        // changes.
        supplement.update(counts, null);
        assertEquals(0, supplement.roomCount);
    }

    @Test
    public void priceDetailsSumTheRowsAndTheirDiscounts() {
        shown = null;
        // The callback records the latest total and discount each time the details are recomputed.
        PriceDetailsModule details = new PriceDetailsModule((total, discount) -> shown = new double[]{total, discount});
        PeopleCountModule counts = counts(2, 1);
        details.addItems(Arrays.asList(counts.adultItem, counts.childItem));
        counts.addObserver(details);
        // 2 adults × 1000 + 1 child × 500 = 2500, with no discount yet.
        counts.update(null, null);
        assertEquals(2500.0, shown[0], 0.001);
        assertEquals(0.0, shown[1], 0.001);
        counts.adultItem.promotionShown = true;
        counts.adultItem.promotionName = "立减";
        // A promotion price of 50 per adult, with the promotion shown, gives 2 × 50 = 100 off,
        // shown as "-¥100" next to "2×¥1000".
        counts.adultItem.setPromotionPrice(50.0);
        // Recomputes the details directly, since no count changed.
        details.update(null, null);
        assertEquals(100.0, shown[1], 0.001);
        assertTrue(counts.adultItem.hasExtraInfo());
        assertEquals("-¥100", counts.adultItem.getExtraValue());
        assertEquals("2×¥1000", counts.adultItem.getBaseValue());
    }

    /**
     * Builds a full-reduction promotion using one id as both strategy and active id. Amounts are
     * in hundredths: 5000 becomes 50 and a 3000 voucher becomes 30 in the discount assertion
     * below.
     */
    private static TravelGroupTourBuyOrderPromotionResponseData.Promotion promotion(String id, int discount, int perAdult, boolean share) {
        TravelGroupTourBuyOrderPromotionResponseData.Promotion promotion = new TravelGroupTourBuyOrderPromotionResponseData.Promotion();
        promotion.strategyId = id;
        promotion.activeId = id;
        promotion.discount = discount;
        promotion.adultDiscount = perAdult;
        promotion.ifShare = share;
        promotion.promotionName = "满减" + id;
        return promotion;
    }

    @Test
    public void theLargestPromotionBelowTheTotalIsTakenAndAVoucherThatDoesNotStackDropsIt() {
        PriceDetailsModule details = new PriceDetailsModule(null);
        PeopleCountModule counts = counts(2, 0);
        details.addItems(Arrays.asList(counts.adultItem, counts.childItem));
        // Its promotionItems are added to the details module so the chosen promotion's discount
        // enters the totals.
        PromotionModule promotions = new PromotionModule(activity, new FrameLayout(activity), null, details, 1L);
        details.addItems(promotions.promotionItems);
        List<PromotionModule.Event> events = new ArrayList<>();
        // Records every event the module publishes. The test expects type 1 after a promotion is
        // chosen and type 0 when the counts have no entry in the response.
        promotions.addObserver((observable, arg) -> events.add((PromotionModule.Event) arg));
        TravelGroupTourBuyOrderPromotionResponseData response = new TravelGroupTourBuyOrderPromotionResponseData();
        TravelGroupTourBuyOrderPromotionResponseData.Promotion small = promotion("a", 5000, 0, true);
        TravelGroupTourBuyOrderPromotionResponseData.Promotion big = promotion("b", 10000, 5000, false);
        TravelGroupTourBuyOrderPromotionResponseData.Promotion tooBig = promotion("c", 200000, 0, true);
        response.fullPromotions = new HashMap<>();
        // Promotions are looked up by a count key; 2 adults and no children match "2,0,0".
        response.fullPromotions.put("2,0,0", Arrays.asList(small, big, tooBig));
        promotions.promotionResponse = response;
        counts.addObserver(promotions);
        counts.update(null, null);
        // 2 adults at 1000: "b" takes 100 + 2 × 50 = 200 yuan, "c" 2000 is not below the total
        assertSame(big, promotions.getFullPromotion());
        assertEquals(1, events.get(events.size() - 1).type);
        assertEquals(100.0, details.getDiscount(), 0.001);
        // "b" is not shareable: a voucher drops it for the largest that stacks
        Voucher voucher = new Voucher();
        voucher.setValue(3000);
        response.magicCards = new HashMap<>();
        response.magicCards.put("2,0,0", Collections.singletonList(voucher));
        // Choosing the voucher switches to "a", the largest shareable promotion, for 50 + 30 = 80
        // off.
        promotions.setMagicCard(voucher);
        assertSame(small, promotions.getFullPromotion());
        assertEquals(50.0 + 30.0, details.getDiscount(), 0.001);
        // counts the response has nothing for ask for a reload
        View adults = counts.adultItem.createView(new LinearLayout(activity));
        // A third adult gives a key the response lacks, so the module asks for a reload with a
        // type-0 event.
        adults.findViewById(R.id.plus).performClick();
        assertEquals(0, events.get(events.size() - 1).type);
    }

    @Test
    public void missingTravellersOrContactFieldsAreReported() {
        VisitorModule visitors = new VisitorModule(activity);
        // One required field and a minimum of one traveller; with no traveller selected the form's
        // prompt is returned.
        visitors.requiredInfo = Collections.singletonList(required("name"));
        visitors.minCount = 1;
        assertEquals("请完善游客信息", visitors.checkInput());
        TravelContactsData visitor = new TravelContactsData();
        visitor.visitorAttr = new ArrayList<>(Collections.singletonList(BuyOrderData.newKeyData("name", "张三")));
        visitors.maxCount = 1;
        // With maxCount 1, only one of the two travellers given is kept.
        visitors.setSelectedVisitors(Arrays.asList(visitor, visitor));
        assertEquals(1, visitors.selectedVisitors.size());
        // null means nothing is missing.
        assertNull(visitors.checkInput());
        ContactModule contact = new ContactModule(activity, null);
        contact.requiredInfo = Arrays.asList(required("name"), required("mobile"));
        // createView builds one input per required field, so two are expected for name and mobile.
        assertTrue(contact.createView(new LinearLayout(activity)) != null);
        assertEquals(2, contact.inputViews.size());
        // an empty name is the first thing reported
        assertEquals(activity.getString(R.string.trip_travel__travel_submit_buy_order_input_name_toast), contact.checkInput());
    }

    /**
     * A field key marked as required, as the visitor and contact modules expect.
     */
    private static TravelContactsData.KeyRequiredData required(String key) {
        TravelContactsData.KeyRequiredData data = new TravelContactsData.KeyRequiredData();
        data.key = key;
        data.required = true;
        return data;
    }
}
