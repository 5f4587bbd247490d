/*
 * Models a search-suggestion response: a list of SmartBoxItem entries plus a search uri.
 * createSuggestItem builds a one-entry response on the client from a display string and a query
 * key, marked TYPE_EMPTY. getTitleText flattens an entry's coloured title pieces into plain text.
 * Apart from these, SmartBoxItem is a plain holder of public fields for the title, subtitle, tags,
 * extra info, location strings, icon, id and uri.
 */
package com.meituan.android.travel.model.request;

import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.SpannableStringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.util.ArrayList;
import java.util.List;

@NoProguard
public class TravelSearchNewSuggestItem {
    public List<SmartBoxItem> smartBoxInfos;
    public String searchUri;
    public static ChangeQuickRedirect changeQuickRedirect;

    public TravelSearchNewSuggestItem() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ac1f8eabb324349ecac670467cfbc777", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ac1f8eabb324349ecac670467cfbc777", new Class[0], Void.TYPE);
        }
    }

    /**
     * Example: createSuggestItem("lake", "lak") yields one SmartBoxItem. Its title is a single
     * unit with text lake and colour #06c1ae, its originalQueryKey is lak and its type is
     * TYPE_EMPTY. searchUri and the entry's uri, id and icon stay null.
     */
    public static TravelSearchNewSuggestItem createSuggestItem(String str, String str2) {
        if (PatchProxy.isSupport(new Object[]{str, str2}, null, changeQuickRedirect, true, "30ff7f63a16bf2b153d10a5ef2412b6c", 4611686018427387904L, new Class[]{String.class, String.class}, TravelSearchNewSuggestItem.class)) {
            return (TravelSearchNewSuggestItem) PatchProxy.accessDispatch(new Object[]{str, str2}, null, changeQuickRedirect, true, "30ff7f63a16bf2b153d10a5ef2412b6c", new Class[]{String.class, String.class}, TravelSearchNewSuggestItem.class);
        }
        TravelSearchNewSuggestItem travelSearchNewSuggestItem = new TravelSearchNewSuggestItem();
        SmartBoxItem smartBoxItem = new SmartBoxItem();
        SpannableStringUtils.ColorTextUnit colorTextUnit = new SpannableStringUtils.ColorTextUnit();
        colorTextUnit.text = str;
        colorTextUnit.color = "#06c1ae";
        // All four lists are created empty so that code iterating them does not meet null; only
        // title receives an element.
        smartBoxItem.title = new ArrayList();
        smartBoxItem.subTitle = new ArrayList();
        smartBoxItem.extraInfo = new ArrayList();
        smartBoxItem.tags = new ArrayList();
        smartBoxItem.title.add(colorTextUnit);
        smartBoxItem.originalQueryKey = str2;
        // Sets TYPE_EMPTY, overriding the TYPE_NORMAL that the SmartBoxItem constructor assigns.
        smartBoxItem.smartBoxType = 0;
        travelSearchNewSuggestItem.smartBoxInfos = new ArrayList();
        travelSearchNewSuggestItem.smartBoxInfos.add(smartBoxItem);
        return travelSearchNewSuggestItem;
    }

    @NoProguard
    public static class SmartBoxItem {
        /**
         * Values for smartBoxType: 0 marks entries built by createSuggestItem, and 1 is the
         * default every normally constructed entry gets.
         */
        public static final int TYPE_EMPTY = 0;
        public static final int TYPE_NORMAL = 1;
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<SpannableStringUtils.ColorTextUnit> extraInfo;
        public String icon;
        public String id;
        public String latitude;
        public String longitude;
        public boolean nonstop;
        public String originalQueryKey;
        public int smartBoxType;
        public List<SpannableStringUtils.ColorTextUnit> subTitle;
        public List<SpannableStringUtils.ColorTextUnit> tags;
        public List<SpannableStringUtils.ColorTextUnit> title;
        private String trackParamG;
        public String uri;

        public SmartBoxItem() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6f0469fd1e9836a4b52c99f0f94128e8", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6f0469fd1e9836a4b52c99f0f94128e8", new Class[0], Void.TYPE);
            } else {
                // Unless a patch handles the constructor, entries default to no original query key
                // and TYPE_NORMAL. If a patch handles it, smartBoxType stays 0, which equals
                // TYPE_EMPTY.
                this.originalQueryKey = null;
                this.smartBoxType = 1;
            }
        }

        public final String getTitleText() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9161d46e4b932144af8729edd6d436c1", 4611686018427387904L, new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9161d46e4b932144af8729edd6d436c1", new Class[0], String.class);
            }
            // Returns null when CollectionUtils2.isEmpty reports the title list empty. A non-empty
            // list whose units all have null text yields "" instead, so the two cases differ.
            if (CollectionUtils2.isEmpty(this.title)) {
                return null;
            }
            StringBuilder sb = new StringBuilder();
            // Units are joined in list order with no separator, and null texts are skipped. For
            // example, units West, null and Lake give WestLake, and colours are ignored.
            for (SpannableStringUtils.ColorTextUnit colorTextUnit : this.title) {
                if (colorTextUnit.text != null) {
                    sb.append(colorTextUnit.text);
                }
            }
            return sb.toString();
        }
    }
}
