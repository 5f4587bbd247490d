package com.meituan.android.travel.travel.buyorder;

import android.text.TextUtils;

import com.meituan.android.travel.contacts.decadent.retrofit.bean.TravelContactsData;
import com.meituan.android.travel.dealdetail.PackageTourDeal;
import com.meituan.android.travel.model.request.TravelGroupTourBuyOrderBookRequireData;
import com.meituan.android.travel.model.request.TravelGroupTourBuyOrderPromotionResponseData;
import com.meituan.android.travel.model.request.TravelGroupTourCalendarPriceStockData;
import com.meituan.android.travel.utils.DateTimeUtils;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What the group tour order form is built from: the travel date, the deal, its price calendar,
 * the booking requirements (items by key, price tips, default contact) and the promotions.
 * Prices are in yuan.
 */
public class BuyOrderData {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Start of the chosen day in DateTimeUtils.TIME_ZONE, or 0 or less while none is chosen.
     */
    public long travelDate;
    public PackageTourDeal deal;
    public CalendarPriceHelper priceCalendar = new CalendarPriceHelper();
    public TravelGroupTourBuyOrderBookRequireData bookRequire;
    /**
     * Booking requirement items by key ("travelDate", "adult", "child", "shareRoom", "visitor",
     * "contact" ...).
     */
    public Map<String, TravelGroupTourBuyOrderBookRequireData.ItemsEntity> bookItems;
    public TravelGroupTourBuyOrderBookRequireData.DisplayEntity priceTips;
    public TravelGroupTourBuyOrderPromotionResponseData promotionResponse;
    public TravelContactsData defaultContact;
    /**
     * Labels and hints of the contact fields, by key; the contact form and the contacts dialog
     * read them.
     */
    public Map<String, TravelContactsData.TravelContactsAttr> contactsSetting;

    public BuyOrderData() {
        contactsSetting = defaultContactsSetting();
    }

    /**
     * Labels and hints of the usual contact fields: name, mobile and email.
     */
    static Map<String, TravelContactsData.TravelContactsAttr> defaultContactsSetting() {
        Map<String, TravelContactsData.TravelContactsAttr> setting = new LinkedHashMap<>();
        putAttr(setting, TravelContactsData.TravelContactsAttr.NAME_KEY, "姓名", "请填写姓名", 1);
        putAttr(setting, TravelContactsData.TravelContactsAttr.MOBILE_KEY, "手机号", "请填写手机号", 2);
        putAttr(setting, TravelContactsData.TravelContactsAttr.EMAIL_KEY, "邮箱", "请填写邮箱", 1);
        return setting;
    }

    private static void putAttr(Map<String, TravelContactsData.TravelContactsAttr> setting, String key, String label, String placeholder, int type) {
        TravelContactsData.TravelContactsAttr attr = new TravelContactsData.TravelContactsAttr(key);
        attr.label = label;
        attr.placeholder = placeholder;
        attr.type = type;
        setting.put(key, attr);
    }

    /**
     * Keeps the start of the day that holds the given millis; 0 or less keeps no date.
     */
    public void setTravelDate(long date) {
        if (date <= 0) {
            travelDate = date;
            return;
        }
        Calendar day = Calendar.getInstance(DateTimeUtils.TIME_ZONE);
        day.setTimeInMillis(date);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        travelDate = day.getTimeInMillis();
    }

    public void setPriceStock(TravelGroupTourCalendarPriceStockData data) {
        priceCalendar.setPriceStock(data);
    }

    /**
     * True while the price calendar has no date, so the next full load asks for it.
     */
    public boolean needLoadCalendar() {
        return priceCalendar.isEmpty();
    }

    public void setBookRequire(TravelGroupTourBuyOrderBookRequireData data) {
        bookRequire = data;
        bookItems = new LinkedHashMap<>();
        if (data.getItems() != null) {
            for (TravelGroupTourBuyOrderBookRequireData.ItemsEntity item : data.getItems()) {
                if (item != null && !TextUtils.isEmpty(item.getKey())) {
                    bookItems.put(item.getKey(), item);
                }
            }
        }
        priceTips = data.getDisplay();
        defaultContact = null;
        TravelGroupTourBuyOrderBookRequireData.DefaultContacts person = data.getDefaultContactPerson();
        if (person != null && (!TextUtils.isEmpty(person.name) || !TextUtils.isEmpty(person.phone))) {
            defaultContact = new TravelContactsData();
            defaultContact.visitorAttr = new ArrayList<>();
            defaultContact.visitorAttr.add(newKeyData("name", person.name));
            defaultContact.visitorAttr.add(newKeyData("mobile", person.phone));
        }
    }

    static TravelContactsData.KeyDataStrData newKeyData(String key, String value) {
        TravelContactsData.KeyDataStrData data = new TravelContactsData.KeyDataStrData();
        data.key = key;
        data.dataStr = value;
        return data;
    }

    public boolean isBookRequireMissing() {
        return bookRequire == null;
    }

    public boolean isDealMissing() {
        return deal == null;
    }

    private <T> T getItem(String key, Class<T> type) {
        Object item = bookItems != null ? bookItems.get(key) : null;
        return type.isInstance(item) ? type.cast(item) : null;
    }

    public TravelGroupTourBuyOrderBookRequireData.RangeItemsEntity getAdultItem() {
        return getItem("adult", TravelGroupTourBuyOrderBookRequireData.RangeItemsEntity.class);
    }

    public TravelGroupTourBuyOrderBookRequireData.RangeItemsEntity getChildItem() {
        return getItem("child", TravelGroupTourBuyOrderBookRequireData.RangeItemsEntity.class);
    }

    /**
     * The first item of type span (the trip's length in days), whatever its key.
     */
    public TravelGroupTourBuyOrderBookRequireData.SpanItemsEntity getSpanItem() {
        if (bookItems != null) {
            for (TravelGroupTourBuyOrderBookRequireData.ItemsEntity item : bookItems.values()) {
                if (item instanceof TravelGroupTourBuyOrderBookRequireData.SpanItemsEntity) {
                    return (TravelGroupTourBuyOrderBookRequireData.SpanItemsEntity) item;
                }
            }
        }
        return null;
    }

    public TravelGroupTourBuyOrderBookRequireData.ObjectArrayItemsEntity getObjectArrayItem(String key) {
        return getItem(key, TravelGroupTourBuyOrderBookRequireData.ObjectArrayItemsEntity.class);
    }

    public TravelGroupTourBuyOrderBookRequireData.ObjectArrayItemsEntity getContactItem() {
        return getObjectArrayItem("contact");
    }

    private TravelGroupTourCalendarPriceStockData.Price getPrice() {
        TravelGroupTourCalendarPriceStockData.PriceStock stock = priceCalendar.getPriceStock(travelDate);
        return stock != null ? stock.price : null;
    }

    /**
     * Adult price of the travel date, 0 without a date or price.
     */
    public double getAdultPrice() {
        TravelGroupTourCalendarPriceStockData.Price price = getPrice();
        return price != null ? price.adult : 0.0;
    }

    public double getChildPrice() {
        TravelGroupTourCalendarPriceStockData.Price price = getPrice();
        return price != null ? price.child : 0.0;
    }

    public double getSingleSupplementPrice() {
        TravelGroupTourCalendarPriceStockData.Price price = getPrice();
        return price != null ? price.singleSupplement : 0.0;
    }

    /**
     * Stock total of the travel date: the most people it can take; -1 without a date or stock.
     */
    public int getStock() {
        TravelGroupTourCalendarPriceStockData.PriceStock stock = priceCalendar.getPriceStock(travelDate);
        return stock != null && stock.stock != null ? stock.stock.total : -1;
    }
}
